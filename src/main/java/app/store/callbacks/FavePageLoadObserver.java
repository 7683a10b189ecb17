/*
 * Watches a Resource for a FavePage request and drives the progress_offers panel: shown on
 * LOADING, hidden on ERROR after logging the message, and hidden on SUCCESS. A success whose
 * status equals 200 calls favePage.loadData(). Its data is never read here, so the result acts
 * only as a signal to reload. Null resources are skipped.
 */
package app.store.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.store.FavePage;

public final class FavePageLoadObserver implements androidx.lifecycle.Observer {
    public final FavePage favePage;

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource == null) {
            return;
        }
        if (resource.status == LoadStatus.SUCCESS) {
            ((LinearLayout) favePage.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
            ApiResponse apiResponse = (ApiResponse) resource.data;
            // A SUCCESS without a response body throws here rather than being skipped.
            Intrinsics.checkNotNull(apiResponse);
            if (Intrinsics.areEqual(apiResponse.getStatus(), 200)) {
                favePage.loadData();
            }
        } else if (resource.status == LoadStatus.ERROR) {
            Log.e("error", String.valueOf(resource.message));
            ((LinearLayout) favePage.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
        } else if (resource.status == LoadStatus.LOADING) {
            ((LinearLayout) favePage.findViewById(R.id.progress_offers)).setVisibility(View.VISIBLE);
        }
    }

    public FavePageLoadObserver(FavePage favePage) {
        this.favePage = favePage;
    }
}
