package app.store.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import app.network.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.store.FavePage;

/**
 * Watches a favourites call. On a 200 response it reloads the list through loadFavorites.
 */
public final class FavouriteActionObserver implements androidx.lifecycle.Observer {
    public final FavePage favePage;

    @Override
    public final void onChanged(Object obj) {
        FavePage this$0 = favePage;
        Resource resource = (Resource) obj;
        FavePage.FaveChangeListener faveChangeListener = FavePage.listener;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (resource == null) {
            return;
        }
        // 0: success, 1: error, 2: loading
        int ordinal2 = resource.status.ordinal();
        if (ordinal2 == 0) {
            ((LinearLayout) this$0.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
            ApiResponse apiResponse7 = (ApiResponse) resource.data;
            Intrinsics.checkNotNull(apiResponse7);
            // The reload runs only for status 200. After any other status the list stays as it was
            // and only the spinner is hidden.
            if (Intrinsics.areEqual(apiResponse7.getStatus(), 200)) {
                this$0.loadData();
            }
        } else if (ordinal2 == 1) {
            Log.e("error", String.valueOf(resource.message));
            ((LinearLayout) this$0.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
        } else if (ordinal2 == 2) {
            ((LinearLayout) this$0.findViewById(R.id.progress_offers)).setVisibility(View.VISIBLE);
        }
    }

    public FavouriteActionObserver(FavePage favePage) {
        this.favePage = favePage;
    }
}
