package app.address.ui;

import android.view.View;

import com.prirara.wafierplus.ui.cart.CartPage;

/**
 * Click listener that moves the cart pager to the third page.
 */
public final class PaymentStepClickListener implements View.OnClickListener {
    /**
     * The listener holds no state, so one shared instance serves every view.
     */
    public static final PaymentStepClickListener INSTANCE = new PaymentStepClickListener();

    @Override
    public final void onClick(View view) {
        // Index 2 is the pager's third page, and true animates the switch.
        CartPage.getPager().setCurrentItem(2, true);
    }
}
