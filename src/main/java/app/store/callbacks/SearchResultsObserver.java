/*
 * Reacts to each search-results Resource posted to the store screen. On success with status 200, a
 * non-empty list replaces the main content with a two-column product grid. An empty list brings
 * the main content back and shows a toast. Any other status code only hides the progress bar.
 */
package app.store.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.store.adapter.ProductAdapter;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.store.StoreDetails;

import java.util.List;
import java.util.Objects;

/**
 * Observer for product search results. The load states are handled as in StoreDetailsLoadObserver:
 * success reads the payload, error logs, loading shows progress.
 */
public final class SearchResultsObserver implements androidx.lifecycle.Observer {
    /**
     * Activity whose views are looked up on every change. It is also the context for the grid, the
     * adapter and the toast.
     */
    public final StoreDetails storeDetails;

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource != null) {
            if (resource.status == LoadStatus.SUCCESS) {
                ((LinearLayout) storeDetails.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
                ApiResponse apiResponse = (ApiResponse) resource.data;
                Objects.requireNonNull(apiResponse);
                Integer status = apiResponse.getStatus();
                // Status is an Integer, so null is checked before unboxing. Any code but 200
                // changes nothing beyond the hidden progress bar.
                if (status != null && status == 200) {
                    // With no hits the main content stays visible, so the user is not left with an
                    // empty grid.
                    if(!((List) ((ApiResponse) resource.data).getData()).isEmpty()) {
                        ((RelativeLayout) storeDetails.findViewById(R.id.m_container)).setVisibility(View.GONE);
                        ((RelativeLayout) storeDetails.findViewById(R.id.container_search)).setVisibility(View.VISIBLE);
                        ((RecyclerView) storeDetails.findViewById(R.id.rec_products_search)).setAdapter(null);
                        ((RecyclerView) storeDetails.findViewById(R.id.rec_products_search)).setLayoutManager(new GridLayoutManager(storeDetails, 2));
                        // The old adapter was cleared and a fresh two-column GridLayoutManager set
                        // before this new ProductAdapter is attached, so each result set replaces
                        // the previous grid.
                        List data = (List) ((ApiResponse) resource.data).getData();
                        Objects.requireNonNull(data);
                        ProductAdapter productAdapter = new ProductAdapter(storeDetails, data, true);
                        ((RecyclerView) storeDetails.findViewById(R.id.rec_products_search)).setAdapter(productAdapter);
                    }
                    else{
                        ((RelativeLayout) storeDetails.findViewById(R.id.m_container)).setVisibility(View.VISIBLE);
                        ((RelativeLayout) storeDetails.findViewById(R.id.container_search)).setVisibility(View.GONE);
                        Toast.makeText(storeDetails, storeDetails.getResources().getString(R.string.NoProduts), Toast.LENGTH_LONG).show();
                    }
                }
            } else if (resource.status == LoadStatus.ERROR) {
                // String.valueOf turns a null message into the text "null" before it is logged.
                String message = String.valueOf(resource.message);

                Log.e("error",message);
                ((LinearLayout) storeDetails.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
            } else if (resource.status == LoadStatus.LOADING) {
                ((LinearLayout) storeDetails.findViewById(R.id.progress_offers)).setVisibility(View.VISIBLE);
            }
        }
    }

    public SearchResultsObserver(StoreDetails storeDetails) {
        this.storeDetails = storeDetails;
    }
}
