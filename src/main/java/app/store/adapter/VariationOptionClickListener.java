package app.store.adapter;

import android.view.View;

import com.prirara.wafierplus.network.models.Variations;
import com.prirara.wafierplus.ui.store.ProductDetails;

import java.util.ArrayList;

/**
 * Single-choice option tap. The variation's option list is replaced by a one-element list holding
 * the tapped option, and the variation is marked selected.
 */
public final class VariationOptionClickListener implements View.OnClickListener {
    public final OptionAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        OptionAdapter adapter = this.adapter;
        int position = this.position;
        adapter.selectedPosition = position;
        ArrayList arrayList = new ArrayList();
        adapter.options.get(position).setSelected("1");
        arrayList.add(adapter.options.get(position));
        ((Variations) ProductDetails.list_var.get(adapter.variationIndex)).setOptions(arrayList);
        ((Variations) ProductDetails.list_var.get(adapter.variationIndex)).setSelected(true);
        ProductDetails.mSetVarations.onVariationsSelected();
        // Rebinds every row so the new selectedPosition is seen.
        adapter.notifyDataSetChanged();
    }
    public VariationOptionClickListener(OptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
