package app.address.ui;

import android.view.View;

import com.prirara.wafierplus.ui.cart.CartPage;

/**
 * Click listener that moves the cart pager to the second page.
 */
public final class ChangeAddressClickListener implements View.OnClickListener {
    /**
     * The listener holds no state, so one shared instance serves every view.
     */
    public static final ChangeAddressClickListener INSTANCE = new ChangeAddressClickListener();

    @Override
    public final void onClick(View view) {
        // Index 1 is the pager's second page, and true animates the switch.
        CartPage.getPager().setCurrentItem(1, true);
    }
}
