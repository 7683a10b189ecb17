package app.cart.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Minus button for an editable item row. Unlike the cart version, it keeps the count in a local
 * and writes it to the item at the bind-time position.
 */
public  final class ItemDecrementListener implements View.OnClickListener {
    public final MagicItemAdapter.MagicItemViewHolder holder;
    public final MagicItemAdapter adapter;
    public final int position;

    @Override
     public final void onClick(View view) {
        MagicItemAdapter.MagicItemViewHolder magicItemViewHolder = this.holder;
        MagicItemAdapter magicItemAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(magicItemViewHolder, "$holder");
        Intrinsics.checkNotNullParameter(magicItemAdapter, "this$0");
        int count = Integer.parseInt(magicItemViewHolder.amountText.getText().toString());
        // The floor is 1, so a row showing 1 stays at 1. Text that is not an integer makes
        // parseInt throw NumberFormatException.
        if (count > 1) {
            count--;
            magicItemViewHolder.amountText.setText(String.valueOf(count));
            magicItemAdapter.items.get(i).setItem_amount(String.valueOf(count));
            magicItemAdapter.notifyDataSetChanged();
        }
    }

     public ItemDecrementListener(MagicItemAdapter.MagicItemViewHolder magicItemViewHolder, MagicItemAdapter magicItemAdapter, int i) {
        this.holder =  magicItemViewHolder;
        this.adapter =  magicItemAdapter;
        this.position =  i;
    }
}
