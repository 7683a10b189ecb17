/*
 * Closes the cart page by calling finish on it when the view is clicked.
 */
package app.cart.ui;

import android.view.View;

import com.prirara.wafierplus.ui.cart.CartPage;

public final class CartCloseListener implements View.OnClickListener {
    public final CartPage page;

    public CartCloseListener(CartPage page) {
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        page.finish();
    }
}
