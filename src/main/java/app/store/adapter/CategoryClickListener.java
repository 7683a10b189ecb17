/*
 * Click handler for one category cell. It moves the adapter's selected position to this cell,
 * redraws the list, and passes the chosen sub-category's id, as a string, to the adapter's
 * listener.
 */
package app.store.adapter;

import android.view.View;

public final class CategoryClickListener implements View.OnClickListener {
    public final int position;
    public final CategoryAdapter adapter;
    @Override
    public final void onClick(View view) {
        // Re-tapping the current category does nothing, so the listener fires once per change.
        if (position != adapter.selectedPosition) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            // The id is read from subCategories at this listener's position, so the list must
            // still hold that index when the tap arrives.
            String categoryId = String.valueOf(adapter.subCategories.get(position).getId());
            adapter.listener.onCategorySelected(categoryId);
        }
    }

    public CategoryClickListener(int position, CategoryAdapter categoryAdapter) {
        this.position = position;
        this.adapter = categoryAdapter;
    }
}
