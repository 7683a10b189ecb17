package app.store.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.ferfalk.simplesearchview.SimpleSearchView;
import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.store.StoreDetails;

/**
 * Logs the search view's animation callbacks. c() hides btn_search while the search view is used,
 * and d() shows it again.
 */
public final class SearchViewListener implements SimpleSearchView.f_2 {
    public final StoreDetails storeDetails;

    @Override
    public void a() {
        Log.d("SimpleSearchView", "onSearchViewShownAnimation");
    }

    @Override
    public void b() {
        Log.d("SimpleSearchView", "onSearchViewClosedAnimation");
    }

    @Override
    public void c() {
        ((ImageView) storeDetails.findViewById(R.id.btn_search)).setVisibility(View.GONE);
    }

    @Override
    public void d() {
        ((ImageView) storeDetails.findViewById(R.id.btn_search)).setVisibility(View.VISIBLE);
    }

    public SearchViewListener(StoreDetails storeDetails) {
        this.storeDetails = storeDetails;
    }
}
