/*
 * Each click appends an empty MagicItemModel to the static MagicOrder.listItems. It then rebuilds
 * the RecyclerView with a reversed vertical LinearLayoutManager and a new MagicItemAdapter over
 * that list, storing the adapter on the activity.
 */
package app.ui.magicorder;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.list.MagicItemAdapter;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.MagicItemModel;
import com.prirara.wafierplus.ui.magic.MagicOrder;

public final  class AddItemClickListener implements View.OnClickListener{

    public final MagicOrder activity;

    @Override
    public final void onClick(View view) {
        // This notifies the old adapter before the add; the new adapter set below is what shows
        // the added row.
        activity.getAdapter().notifyDataSetChanged();
        MagicOrder.listItems.add(new MagicItemModel());
        ((RecyclerView) activity.findViewById(R.id.mag_recview)).setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true));
        activity.adapter = new MagicItemAdapter(activity, MagicOrder.listItems);
        ((RecyclerView) activity.findViewById(R.id.mag_recview)).setAdapter(activity.getAdapter());
    }

    public AddItemClickListener( MagicOrder activity) {
        this.activity = activity;
    }
}
