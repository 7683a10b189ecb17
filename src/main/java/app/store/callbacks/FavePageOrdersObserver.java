/*
 * Turns a favourites Resource into FavePage's rec_orders list or its no_rel empty state. The
 * progress_offers panel is shown while LOADING, and hidden on ERROR (after logging the message)
 * and on SUCCESS. Only a 200 status reaches the list logic; null resources are ignored.
 */
package app.store.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.store.adapter.FavoritesAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.store.FavePage;

import java.util.List;

public final class FavePageOrdersObserver implements androidx.lifecycle.Observer {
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
            Intrinsics.checkNotNull(apiResponse);
            if (Intrinsics.areEqual(apiResponse.getStatus(), 200)) {
                List favourites = (List) ((ApiResponse) resource.data).getData();
                // The data must be a non-null list; a null one throws here instead of showing the
                // empty state.
                Intrinsics.checkNotNull(favourites);
                // With zero favourites, the code falls through to show no_rel and hide rec_orders.
                if (!favourites.isEmpty()) {
                    // A non-empty list gets a vertical layout manager and a new FavoritesAdapter.
                    // It then returns early, so the empty-state lines below run only for zero
                    // favourites.
                    FavoritesAdapter adapter = new FavoritesAdapter(favePage, (List) ((ApiResponse) resource.data).getData());
                    ((RecyclerView) favePage.findViewById(R.id.rec_orders)).setLayoutManager(new LinearLayoutManager(favePage, LinearLayoutManager.VERTICAL, false));
                    ((RecyclerView) favePage.findViewById(R.id.rec_orders)).setAdapter(adapter);
                    return;
                }
                ((LinearLayout) favePage.findViewById(R.id.no_rel)).setVisibility(View.VISIBLE);
                ((RecyclerView) favePage.findViewById(R.id.rec_orders)).setVisibility(View.GONE);
            }
        } else if (resource.status == LoadStatus.ERROR) {
            Log.e("error", String.valueOf(resource.message));
            ((LinearLayout) favePage.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
        } else if (resource.status == LoadStatus.LOADING) {
            ((LinearLayout) favePage.findViewById(R.id.progress_offers)).setVisibility(View.VISIBLE);
        }
    }

    public FavePageOrdersObserver(FavePage favePage) {
        this.favePage = favePage;
    }
}
