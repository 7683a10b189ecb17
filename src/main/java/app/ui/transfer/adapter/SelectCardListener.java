/*
 * Selects the card at the position captured when its row was bound.
 */
package app.ui.transfer.adapter;

import android.view.View;

public final class SelectCardListener implements View.OnClickListener {

    public final CardAdapter adapter;
    public final int position;

    public SelectCardListener(CardAdapter cardAdapter, int position) {
        this.adapter = cardAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedPosition = position;
        // Rebinding all rows clears the old highlight and lets the newly selected row report its
        // amount.
        adapter.notifyDataSetChanged();
    }
}
