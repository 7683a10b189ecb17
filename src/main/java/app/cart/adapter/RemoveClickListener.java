/*
 * Reports the removal of one cart item by its id. This listener leaves the list, the adapter and
 * every view unchanged.
 */
package app.cart.adapter;

import android.view.View;

import app.address.ui.ProductsFragment;

import com.prirara.wafierplus.network.models.GetCartModel;

public final class RemoveClickListener implements View.OnClickListener {
    public RemoveClickListener(GetCartModel.Item product) {
        this.product = product;
    }

    public final GetCartModel.Item product;
    @Override
    public final void onClick(View view) {
        // action "1": item removed
        ProductsFragment.getCartUpdateListener().updateCartItem("1", String.valueOf(product.getId()));
    }
}
