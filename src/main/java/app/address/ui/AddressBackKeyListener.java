package app.address.ui;

import android.view.KeyEvent;
import android.view.View;

import com.prirara.wafierplus.ui.cart.CartPage;

/**
 * Back key handler for the select address fragment.
 * Moves the cart pager to the first page and pops the back stack.
 */
public final class AddressBackKeyListener implements View.OnKeyListener {

    public final SelectAddressFragment selectAddressFragment;

    public AddressBackKeyListener(SelectAddressFragment selectAddressFragment) {
        this.selectAddressFragment = selectAddressFragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        // Passing false jumps to page 0 without smooth scrolling, matching the payment fragment's
        // back handler.
        CartPage.getPager().setCurrentItem(0, false);
        selectAddressFragment.requireActivity().getSupportFragmentManager().popBackStack();
        return true;
    }
}
