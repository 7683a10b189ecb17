/*
 * Handles the plus tap on an editable item row. It raises the shown amount by one and saves it as
 * a string into the item at the bound position.
 */
package app.cart.list;

import android.view.View;

public final  class ItemIncrementListener implements View.OnClickListener {
    public final MagicItemAdapter.MagicItemViewHolder holder;
    public final MagicItemAdapter adapter;
    public final int position;

    @Override
     public final void onClick(View view) {
        int count = Integer.parseInt(holder.amountText.getText().toString());
        count++;
        holder.amountText.setText(String.valueOf(count));
        adapter.items.get(position).setItem_amount(String.valueOf(count));
        // The refresh rebinds rows with new listeners, so later taps use current positions.
        adapter.notifyDataSetChanged();
    }

     public ItemIncrementListener(MagicItemAdapter.MagicItemViewHolder holder, MagicItemAdapter adapter, int position) {
        this.holder =  holder;
        this.adapter =  adapter;
        this.position =  position;
    }
}
