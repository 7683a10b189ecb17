/*
 * Acts as a SimpleSearchView listener for StoreDetails and works only through the activity's
 * views. Each callback looks up btn_search on StoreDetails at call time rather than keeping a
 * reference, so the activity's layout must already be set when the search view opens or closes.
 */
package app.store.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.store.StoreDetails;

/**
 * Logs the search view's animation callbacks. onSearchViewShown() hides btn_search while the search view is used,
 * and onSearchViewClosed() shows it again.
 */
public final class StoreSearchViewListener implements SimpleSearchView.SearchViewListener {
    public final StoreDetails storeDetails;

    @Override
    public void onSearchViewShownAnimation() {
        Log.d("SimpleSearchView", "onSearchViewShownAnimation");
    }

    @Override
    public void onSearchViewClosedAnimation() {
        Log.d("SimpleSearchView", "onSearchViewClosedAnimation");
    }

    /**
     * Hiding btn_search while the search view is open and showing it again on close means only one
     * of them is offered at a time.
     */
    @Override
    public void onSearchViewShown() {
        ((ImageView) storeDetails.findViewById(R.id.btn_search)).setVisibility(View.GONE);
    }

    @Override
    public void onSearchViewClosed() {
        ((ImageView) storeDetails.findViewById(R.id.btn_search)).setVisibility(View.VISIBLE);
    }

    public StoreSearchViewListener(StoreDetails storeDetails) {
        this.storeDetails = storeDetails;
    }
}
