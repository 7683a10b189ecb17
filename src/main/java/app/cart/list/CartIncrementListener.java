/*
 * Handles the plus tap on a cart row. It parses the shown amount and adds one. The new value goes
 * to the text, the product and the adapter's shared quantity before the list is rebound.
 */
package app.cart.list;

import android.view.View;

import com.prirara.wafierplus.network.models.MagicItemModel;

public final class CartIncrementListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public final CartAdapter.CartItemViewHolder holder;
    public final MagicItemModel product;

    @Override
    public final void onClick(View view) {
        // Example: "4" becomes 5. Text that is not an integer throws NumberFormatException.
        adapter.quantity = Integer.parseInt(holder.amountText.getText().toString());
        adapter.quantity++;
        holder.amountText.setText(String.valueOf(adapter.quantity));
        product.setItem_amount(String.valueOf(adapter.quantity));
        adapter.notifyDataSetChanged();
    }

    public CartIncrementListener(CartAdapter adapter, CartAdapter.CartItemViewHolder holder, MagicItemModel product) {
        this.adapter =  adapter;
        this.holder =  holder;
        this. product =  product;
    }
}
