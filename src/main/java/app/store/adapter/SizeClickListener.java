/*
 * Click handler that makes its row the SizeAdapter's selected position, then redraws the whole
 * list so every row rebinds. Tapping the current row also triggers a full redraw.
 */
package app.store.adapter;

import android.view.View;

public final class SizeClickListener implements View.OnClickListener {
    public final SizeAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View view) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    public SizeClickListener(SizeAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
