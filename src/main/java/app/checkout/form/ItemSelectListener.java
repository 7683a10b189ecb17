/*
 * Marks the clicked row as the brand adapter's selection: the position goes into selectedIndex,
 * and notifyDataSetChanged makes the list rebuild its rows using the new index.
 */
package app.checkout.form;

import android.view.View;
import android.widget.AdapterView;

public final class ItemSelectListener implements AdapterView.OnItemClickListener {
    public final BrandSelectionFragment host;

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        BrandAdapter adapter = host.brandAdapter;
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
    }

    public ItemSelectListener(BrandSelectionFragment host) {
        this.host = host;
    }
}
