/*
 * Click handler that opens the SimpleSearchView with id edit_search in StoreDetails by calling
 * showSearch(true), whichever view was clicked. It keeps no state beyond the activity reference.
 */
package app.store.callbacks;

import android.view.View;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.store.StoreDetails;

public final class StoreSearchClickListener implements View.OnClickListener {
    public final StoreDetails storeDetails;
    @Override
    public final void onClick(View view) {
        ((SimpleSearchView) storeDetails.findViewById(R.id.edit_search)).showSearch(true);
    }

    public StoreSearchClickListener(StoreDetails storeDetails) {
        this.storeDetails = storeDetails;
    }
}
