package app.address.ui;

import android.view.KeyEvent;
import android.view.View;

import com.prirara.wafierplus.ui.cart.CartPage;

/**
 * Back key handler for the payment fragment.
 * Moves the cart pager to the first page and pops the back stack.
 */
public final class PaymentBackKeyListener implements View.OnKeyListener {

    public final PaymentFragment paymentFragment;

    public PaymentBackKeyListener(PaymentFragment paymentFragment) {
        this.paymentFragment = paymentFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // Passing false switches to page 0 without smooth scrolling.
        CartPage.getPager().setCurrentItem(0, false);
        paymentFragment.requireActivity().getSupportFragmentManager().popBackStack();
        return true;
    }
}
