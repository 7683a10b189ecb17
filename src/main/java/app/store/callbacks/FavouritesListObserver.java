package app.store.callbacks;

import androidx.appcompat.app.AppCompatActivity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.resource.Resource;
import app.store.adapter.FavoritesAdapter;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.store.FavePage;

import java.util.List;

/**
 * Shows favourites from a Resource stream in rec_orders, or the no_rel placeholder when the list
 * is empty.
 */
public final class FavouritesListObserver implements androidx.lifecycle.Observer {
    public final FavePage favePage;
    @Override
    public final void onChanged(Object obj) {
        AppCompatActivity this$0 = favePage;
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
            ApiResponse apiResponse9 = (ApiResponse) resource.data;
            Intrinsics.checkNotNull(apiResponse9);
            // A non-200 status changes nothing beyond hiding the spinner.
            if (Intrinsics.areEqual(apiResponse9.getStatus(), 200)) {
                List Orders = (List) ((ApiResponse) resource.data).getData();
                Intrinsics.checkNotNull(Orders);
                // A non-empty list gets a new FavoritesAdapter and returns early, so the
                // empty-state views below are not touched. An empty list shows no_rel and hides
                // rec_orders.
                if (!Orders.isEmpty()) {
                    FavoritesAdapter adapter = new FavoritesAdapter(this$0, (List) ((ApiResponse) resource.data).getData());
                    ((RecyclerView) this$0.findViewById(R.id.rec_orders)).setLayoutManager(new LinearLayoutManager(this$0, 1, false));
                    ((RecyclerView) this$0.findViewById(R.id.rec_orders)).setAdapter(adapter);
                    return;
                }
                ((LinearLayout) this$0.findViewById(R.id.no_rel)).setVisibility(View.VISIBLE);
                ((RecyclerView) this$0.findViewById(R.id.rec_orders)).setVisibility(View.GONE);
            }
        } else if (ordinal2 == 1) {
            Log.e("error", String.valueOf(resource.message));
            ((LinearLayout) this$0.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
        } else if (ordinal2 == 2) {
            ((LinearLayout) this$0.findViewById(R.id.progress_offers)).setVisibility(View.VISIBLE);
        }
    }

        public FavouritesListObserver(FavePage favePage) {
        this.favePage = favePage;
    }
}
