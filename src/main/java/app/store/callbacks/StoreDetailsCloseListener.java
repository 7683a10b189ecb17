/*
 * Closes the store details screen by finishing its activity.
 */
package app.store.callbacks;

import android.view.View;

import com.prirara.wafierplus.ui.store.StoreDetails;

public final class StoreDetailsCloseListener implements View.OnClickListener {
    public final StoreDetails storeDetails;

    @Override
    public final void onClick(View v) {
        // Finishing returns the user to the previous screen on the back stack.
        storeDetails.finish();
    }

    public StoreDetailsCloseListener(StoreDetails storeDetails) {
        this.storeDetails = storeDetails;
    }
}
