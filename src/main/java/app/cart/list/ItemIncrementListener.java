package app.cart.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Plus button for an editable item row. The count starts from the row's text, not from the model.
 */
public final  class ItemIncrementListener implements View.OnClickListener {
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
        // There is no upper bound. For example, 5 becomes 6, which is stored as "6" in both the
        // text and the item at the captured position.
        count++;
        magicItemViewHolder.amountText.setText(String.valueOf(count));
        magicItemAdapter.items.get(i).setItem_amount(String.valueOf(count));
        magicItemAdapter.notifyDataSetChanged();
    }

     public ItemIncrementListener(MagicItemAdapter.MagicItemViewHolder magicItemViewHolder, MagicItemAdapter magicItemAdapter, int i) {
        this.holder =  magicItemViewHolder;
        this.adapter =  magicItemAdapter;
        this.position =  i;
    }
}
