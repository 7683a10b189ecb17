package app.cart.list;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Saves an item's edited name to the model only when the field loses focus (z false). Typing alone
 * changes nothing.
 */
public  final class ItemNameFocusListener implements View.OnFocusChangeListener {
    public final MagicItemAdapter adapter;
    public final int position;
    public final MagicItemAdapter.MagicItemViewHolder holder;

    @Override
     public final void onFocusChange(View view, boolean z) {
        MagicItemAdapter magicItemAdapter = this.adapter;
        int i = this.position;
        MagicItemAdapter.MagicItemViewHolder magicItemViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(magicItemAdapter, "this$0");
        Intrinsics.checkNotNullParameter(magicItemViewHolder, "$holder");
        if (!z) {
            // position is fixed at bind time. The items list must not have shifted since then, or
            // the name goes to a different item.
            magicItemAdapter.items.get(i).setItem_name(magicItemViewHolder.nameEdit.getText().toString());
        }
    }

     public ItemNameFocusListener(MagicItemAdapter magicItemAdapter, int i, MagicItemAdapter.MagicItemViewHolder magicItemViewHolder) {
        this.adapter =  magicItemAdapter;
        this.position =  i;
        this.holder =  magicItemViewHolder;
    }
}
