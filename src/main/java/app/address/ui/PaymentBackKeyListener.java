package app.address.ui;

import android.view.KeyEvent;
import android.view.View;

import com.prirara.wafierplus.ui.cart.CartPage;

/**
 * Back key handler for the payment fragment.
 * Moves the cart pager to the first page and pops the back stack.
 */
public final class PaymentBackKeyListener implements View.OnKeyListener {

    public final PaymentFragment fragment;

    public PaymentBackKeyListener(PaymentFragment paymentFragment) {
        this.fragment = paymentFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        PaymentFragment paymentFragment = this.fragment;
        int code = PaymentFragment.defaultCode;
        if (keyCode != 4 || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // Passing false switches to page 0 without smooth scrolling.
        CartPage.getPager().setCurrentItem(0, false);
        paymentFragment.requireActivity().getSupportFragmentManager().popBackStack();
        return true;
    }
}
