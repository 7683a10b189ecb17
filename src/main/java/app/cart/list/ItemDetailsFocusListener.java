package app.cart.list;

import android.view.View;

/**
 * Saves an item's edited details to the model only when the field loses focus (hasFocus false). Typing
 * alone changes nothing.
 */
public  final class ItemDetailsFocusListener implements View.OnFocusChangeListener {
    public final MagicItemAdapter adapter;
    public final int position;
    public final MagicItemAdapter.MagicItemViewHolder holder;

    @Override
     public final void onFocusChange(View view, boolean hasFocus) {
        if (!hasFocus) {
            // position is fixed at bind time. The items list must not have shifted since then, or
            // the details go to a different item.
            adapter.items.get(position).setItem_details(holder.detailsEdit.getText().toString());
        }
    }

     public ItemDetailsFocusListener(MagicItemAdapter adapter, int position, MagicItemAdapter.MagicItemViewHolder holder) {
        this.adapter =  adapter;
        this.position =  position;
        this.holder =  holder;
    }
}
