/*
 * Sets the SizeAdapter's selected position to this row and calls notifyDataSetChanged, so each
 * visible row rebinds against the new selection.
 */
package app.store.adapter;

import android.view.View;

public final class SizeTapListener implements View.OnClickListener {
    public final SizeAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    public SizeTapListener(SizeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
