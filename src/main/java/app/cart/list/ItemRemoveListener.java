package app.cart.list;

import android.view.View;

import com.prirara.wafierplus.network.models.MagicItemModel;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Removes the item at the position fixed at bind time, then redraws the whole list.
 */
public final  class ItemRemoveListener implements View.OnClickListener {
    public final MagicItemAdapter adapter;
    public final int position;

    @Override
     public final void onClick(View view) {
        MagicItemAdapter magicItemAdapter = this.adapter;
        int i = this.position;
        Intrinsics.checkNotNullParameter(magicItemAdapter, "this$0");
        magicItemAdapter.notifyDataSetChanged();
        ((ArrayList<MagicItemModel>) magicItemAdapter.items).remove(i);
        magicItemAdapter.notifyDataSetChanged();
    }

     public ItemRemoveListener(MagicItemAdapter magicItemAdapter, int i) {
        this.adapter =  magicItemAdapter;
        this.position =  i;
    }
}
