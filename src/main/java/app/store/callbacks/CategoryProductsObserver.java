/*
 * Applies a category-products Resource to StoreDetails. LOADING shows the progress_offers panel;
 * ERROR logs the message and hides it; SUCCESS hides it and, when the response status is 200,
 * hands the returned list to showProducts. A null Resource is ignored, and a success with any
 * other status only hides the panel.
 */
package app.store.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.store.StoreDetails;

import java.util.List;

public final class CategoryProductsObserver implements androidx.lifecycle.Observer {
    public final StoreDetails storeDetails;

    @Override
    public final void onChanged(Object obj) {
        Resource resource = (Resource) obj;
        if (resource == null) {
            return;
        }
        if (resource.status == LoadStatus.SUCCESS) {
            ((LinearLayout) storeDetails.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
            ApiResponse apiResponse = (ApiResponse) resource.data;
            Intrinsics.checkNotNull(apiResponse);
            // The old adapter is detached before showProducts runs, so rec_products shows none of
            // the previous category while the new list is applied. The list must be non-null or
            // the check throws.
            if (Intrinsics.areEqual(apiResponse.getStatus(), 200)) {
                ((RecyclerView) storeDetails.findViewById(R.id.rec_products)).setAdapter(null);
                List products = (List) ((ApiResponse) resource.data).getData();
                Intrinsics.checkNotNull(products);
                storeDetails.showProducts(products, true);
            }
        } else if (resource.status == LoadStatus.ERROR) {
            Log.e("error", String.valueOf(resource.message));
            ((LinearLayout) storeDetails.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
        } else if (resource.status == LoadStatus.LOADING) {
            ((LinearLayout) storeDetails.findViewById(R.id.progress_offers)).setVisibility(View.VISIBLE);
        }
    }

    public CategoryProductsObserver(StoreDetails storeDetails) {
        this.storeDetails = storeDetails;
    }
}
