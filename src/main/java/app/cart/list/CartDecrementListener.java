package app.cart.list;

import android.view.View;

import com.prirara.wafierplus.network.models.MagicItemModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a cart row's minus button. It lowers the shown amount by one and writes the
 * same value into the product's item_amount.
 */
public final  class CartDecrementListener implements View.OnClickListener {
    public final CartAdapter adapter;
    public final CartAdapter.CartItemViewHolder holder;
    public final MagicItemModel product;

    @Override
    public final void onClick(View view) {
        CartAdapter cartAdapter = this.adapter;
        CartAdapter.CartItemViewHolder cartItemViewHolder = this.holder;
        MagicItemModel magicItemModel = this.product;
        Intrinsics.checkNotNullParameter(cartAdapter, "this$0");
        Intrinsics.checkNotNullParameter(cartItemViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(magicItemModel, "$product");
        // The count is read back from this row's text because quantity is one field shared by
        // every row. Text that is not an integer makes parseInt throw NumberFormatException.
        cartAdapter.quantity = Integer.parseInt(cartItemViewHolder.amountText.getText().toString());
        // The floor is 1. At 1 the click does nothing, so the amount never reaches 0.
        if (cartAdapter.quantity > 1) {
            int decreased = cartAdapter.quantity - 1;
            cartAdapter.quantity = decreased;
            cartItemViewHolder.amountText.setText(String.valueOf(cartAdapter.quantity));
            magicItemModel.setItem_amount(String.valueOf(cartAdapter.quantity));
            cartAdapter.notifyDataSetChanged();
        }
    }

    public CartDecrementListener(CartAdapter cartAdapter, CartAdapter.CartItemViewHolder cartItemViewHolder, MagicItemModel magicItemModel) {
        this. adapter =  cartAdapter;
        this. holder =  cartItemViewHolder;
        this. product =  magicItemModel;
    }
}
