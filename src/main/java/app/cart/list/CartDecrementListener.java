/*
 * Handles the minus tap on a cart row. It reads the shown amount and lowers it by one, with a
 * floor of 1. The result goes to the text, the product and the adapter's shared quantity, then the
 * list is refreshed.
 */
package app.cart.list;

import android.view.View;

import com.prirara.wafierplus.network.models.MagicItemModel;

public final  class CartDecrementListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public final CartAdapter.CartItemViewHolder holder;
    public final MagicItemModel product;

    @Override
    public final void onClick(View view) {
        // A non-numeric amount throws NumberFormatException here. Example: "3" gives 2, while "1"
        // stays unchanged with no refresh.
        adapter.quantity = Integer.parseInt(holder.amountText.getText().toString());
        if (adapter.quantity > 1) {
            adapter.quantity = adapter.quantity - 1;
            holder.amountText.setText(String.valueOf(adapter.quantity));
            product.setItem_amount(String.valueOf(adapter.quantity));
            adapter.notifyDataSetChanged();
        }
    }

    public CartDecrementListener(CartAdapter adapter, CartAdapter.CartItemViewHolder holder, MagicItemModel product) {
        this. adapter =  adapter;
        this. holder =  holder;
        this. product =  product;
    }
}
