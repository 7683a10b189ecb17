/*
 * Handles the minus tap on an editable item row. It lowers the shown amount by one, never below 1,
 * and stores it as a string in the item at the position captured at bind time.
 */
package app.cart.list;

import android.view.View;

public  final class ItemDecrementListener implements View.OnClickListener {
    public final MagicItemAdapter.MagicItemViewHolder holder;
    public final MagicItemAdapter adapter;
    public final int position;

    @Override
     public final void onClick(View view) {
        int count = Integer.parseInt(holder.amountText.getText().toString());
        // Example: "2" becomes "1". At "1" nothing changes and no refresh happens.
        if (count > 1) {
            count--;
            holder.amountText.setText(String.valueOf(count));
            adapter.items.get(position).setItem_amount(String.valueOf(count));
            adapter.notifyDataSetChanged();
        }
    }

     public ItemDecrementListener(MagicItemAdapter.MagicItemViewHolder holder, MagicItemAdapter adapter, int position) {
        this.holder =  holder;
        this.adapter =  adapter;
        this.position =  position;
    }
}
