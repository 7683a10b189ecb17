/*
 * Closes the store-by-category screen by finishing its activity.
 */
package app.store.callbacks;

import android.view.View;

import com.prirara.wafierplus.ui.store.StoreByCategory;

public final class StoreByCategoryCloseListener implements View.OnClickListener {
    public final StoreByCategory storeByCategory;

    @Override
    public final void onClick(View view) {
        // The view argument is not used; any click target closes the screen.
        storeByCategory.finish();
    }

    public StoreByCategoryCloseListener(StoreByCategory storeByCategory) {
        this.storeByCategory = storeByCategory;
    }
}
