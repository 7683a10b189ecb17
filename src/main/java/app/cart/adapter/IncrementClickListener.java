/*
 * Raises the quantity shown in a cart row by one and reports the change for that item.
 */
package app.cart.adapter;

import android.view.View;

import app.address.ui.ProductsFragment;

import com.prirara.wafierplus.network.models.GetCartModel;

public final class IncrementClickListener implements View.OnClickListener {

    public final CartItemAdapter.CartItemViewHolder holder;
    public final GetCartModel.Item product;
    public final CartItemAdapter adapter;

    public IncrementClickListener(CartItemAdapter adapter, CartItemAdapter.CartItemViewHolder holder, GetCartModel.Item product) {
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
    }

    @Override
    public final void onClick(View view) {
        // Reads the current count from the row text, so repeated clicks build on what is shown.
        // There is no upper limit: "5" simply becomes "6".
        adapter.quantity = Integer.parseInt(holder.quantityText.getText().toString());
        adapter.quantity = adapter.quantity + 1;
        holder.quantityText.setText(String.valueOf(adapter.quantity));
        // action "2": quantity increased
        ProductsFragment.getCartUpdateListener().updateCartItem("2", String.valueOf(product.getId()));
    }

}
