/*
 * Removes the item at the row's bound position from the adapter's list and refreshes all rows.
 */
package app.cart.list;

import android.view.View;

import com.prirara.wafierplus.network.models.MagicItemModel;

import java.util.ArrayList;

public final  class ItemRemoveListener implements View.OnClickListener {
    public final MagicItemAdapter adapter;
    public final int position;

    @Override
     public final void onClick(View view) {
        adapter.notifyDataSetChanged();
        ((ArrayList<MagicItemModel>) adapter.items).remove(position);
        adapter.notifyDataSetChanged();
    }

     public ItemRemoveListener(MagicItemAdapter adapter, int position) {
        this.adapter =  adapter;
        this.position =  position;
    }
}
