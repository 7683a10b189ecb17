/*
 * Single-choice handler for a variation's options. The tapped option is flagged "1", stored as the
 * variation's only option in ProductDetails.variationList, and the variation is marked selected.
 * ProductDetails.variationsListener is told, and the adapter redraws.
 */
package app.store.adapter;

import android.view.View;

import com.prirara.wafierplus.ui.store.ProductDetails;

import java.util.ArrayList;

public final class VariationOptionClickListener implements View.OnClickListener {
    public final OptionAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        adapter.selectedPosition = position;
        ArrayList selectedOptions = new ArrayList();
        adapter.options.get(position).setSelected("1");
        selectedOptions.add(adapter.options.get(position));
        // setOptions replaces the variation's list with this one-item list, so any earlier choice
        // is no longer in it.
        ProductDetails.variationList.get(adapter.variationIndex).setOptions(selectedOptions);
        ProductDetails.variationList.get(adapter.variationIndex).setSelected(true);
        ProductDetails.variationsListener.onVariationsSelected();
        adapter.notifyDataSetChanged();
    }
    public VariationOptionClickListener(OptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
