package app.cart.list;

import android.view.View;

/**
 * Saves an item's edited name to the model only when the field loses focus (hasFocus false). Typing alone
 * changes nothing.
 */
public  final class ItemNameFocusListener implements View.OnFocusChangeListener {
    public final MagicItemAdapter adapter;
    public final int position;
    public final MagicItemAdapter.MagicItemViewHolder holder;

    @Override
     public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // position is fixed at bind time. The items list must not have shifted since then, or
            // the name goes to a different item.
            adapter.items.get(position).setItem_name(holder.nameEdit.getText().toString());
        }
    }

     public ItemNameFocusListener(MagicItemAdapter adapter, int position, MagicItemAdapter.MagicItemViewHolder holder) {
        this.adapter =  adapter;
        this.position =  position;
        this.holder =  holder;
    }
}
