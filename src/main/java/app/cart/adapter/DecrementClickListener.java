/*
 * Lowers the quantity shown in a cart row by one and reports the change for that item, stopping at
 * 1.
 */
package app.cart.adapter;

import android.view.View;

import app.address.ui.ProductsFragment;

import com.prirara.wafierplus.network.models.GetCartModel;

public final class DecrementClickListener implements View.OnClickListener {
    public DecrementClickListener(CartItemAdapter adapter, CartItemAdapter.CartItemViewHolder holder, GetCartModel.Item product) {
        this.adapter = adapter;
        this.holder = holder;
        this.product = product;
    }

    public final CartItemAdapter.CartItemViewHolder holder;
    public final GetCartModel.Item product;
    public final CartItemAdapter adapter;

    @Override
    public final void onClick(View view) {
        // The count comes from the row's text, not from the item model, which this listener never
        // changes.
        adapter.quantity = Integer.parseInt(holder.quantityText.getText().toString());
        // At 1 the click does nothing and sends no update. For example, "3" becomes "2" and one
        // update is sent.
        if (adapter.quantity > 1) {
            adapter.quantity = adapter.quantity - 1;
            holder.quantityText.setText(String.valueOf(adapter.quantity));
            // action "0": quantity decreased
            ProductsFragment.getCartUpdateListener().updateCartItem("0", String.valueOf(product.getId()));
        }
    }
}
