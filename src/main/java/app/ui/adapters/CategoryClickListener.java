/*
 * Handles a tap on a category row. It makes the tapped index the shared selection and rebinds the
 * adapter so the highlight and selectedCategory move. It then opens StoreByCategory when the
 * adapter has a context.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.prirara.wafierplus.ui.store.StoreByCategory;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryClickListener implements View.OnClickListener {
    public final int position;
    public final CategoryAdapter adapter;

    @Override
    public final void onClick(View view) {
        CategoryAdapter.selectedPosition = position;
        // Every row is rebound, since both the newly selected row and the previously selected row
        // must repaint.
        adapter.notifyDataSetChanged();
        Context context = adapter.context;
        if (context != null) {
            Context context1 = adapter.context;
            Intrinsics.checkNotNull(context1);
            context.startActivity(new Intent(context1, StoreByCategory.class));
        }
    }

    public CategoryClickListener(int position, CategoryAdapter adapter) {
        super();
        this.position = position;
        this.adapter = adapter;
    }
}
