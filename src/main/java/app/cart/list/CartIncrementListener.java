package app.cart.list;

import android.view.View;

import com.prirara.wafierplus.network.models.MagicItemModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for a cart row's plus button. The shared quantity is first overwritten from this
 * row's text, so it holds the value of the last row clicked.
 */
public final class CartIncrementListener implements View.OnClickListener {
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
        cartAdapter.quantity = Integer.parseInt(cartItemViewHolder.amountText.getText().toString());
        // There is no upper bound. For example, 3 becomes 4, which is stored as "4" in both the
        // text and item_amount.
        cartAdapter.quantity++;
        cartItemViewHolder.amountText.setText(String.valueOf(cartAdapter.quantity));
        magicItemModel.setItem_amount(String.valueOf(cartAdapter.quantity));
        cartAdapter.notifyDataSetChanged();
    }

    public CartIncrementListener(CartAdapter cartAdapter, CartAdapter.CartItemViewHolder cartItemViewHolder, MagicItemModel magicItemModel) {
        this.adapter =  cartAdapter;
        this.holder =  cartItemViewHolder;
        this. product =  magicItemModel;
    }
}
