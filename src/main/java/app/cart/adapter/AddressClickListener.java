/*
 * Marks the clicked row as selected in its AddressAdapter, then redraws all rows so only that
 * row's radio button ends up checked.
 */
package app.cart.adapter;

import android.view.View;

public final class AddressClickListener implements View.OnClickListener {
    public final AddressAdapter adapter;
    public final int position;

    public AddressClickListener(AddressAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        adapter.selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

}
