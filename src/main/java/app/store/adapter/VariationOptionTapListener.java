/*
 * On tap, this row becomes the only stored option of its variation in
 * ProductDetails.variationList, flagged "1". The variation is marked selected and
 * variationsListener is notified before the rows redraw.
 */
package app.store.adapter;

import android.view.View;

import com.prirara.wafierplus.ui.store.ProductDetails;

import java.util.ArrayList;

public final class VariationOptionTapListener implements View.OnClickListener {
    public final OptionAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        adapter.selectedPosition = position;
        ArrayList selectedOptions = new ArrayList();
        adapter.options.get(position).setSelected("1");
        selectedOptions.add(adapter.options.get(position));
        // The one-element list takes the place of the variation's whole option list.
        ProductDetails.variationList.get(adapter.variationIndex).setOptions(selectedOptions);
        ProductDetails.variationList.get(adapter.variationIndex).setSelected(true);
        ProductDetails.variationsListener.onVariationsSelected();
        adapter.notifyDataSetChanged();
    }
    public VariationOptionTapListener(OptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
