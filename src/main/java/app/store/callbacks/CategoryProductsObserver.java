package app.store.callbacks;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.network.resource.Resource;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.store.StoreDetails;

import java.util.List;

/**
 * Drives the store product list from a Resource stream. It shows the spinner while loading, the
 * products on success and a log entry on error.
 */
public final class CategoryProductsObserver implements androidx.lifecycle.Observer {
    public final StoreDetails storeDetails;

    @Override
    public final void onChanged(Object obj) {
        StoreDetails this$0 = storeDetails;
        Resource resource = (Resource) obj;
        String str = StoreDetails.storeId;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null emission is ignored and leaves the spinner as it was.
        if (resource == null) {
            return;
        }
        // 0: success, 1: error, 2: loading
        int ordinal2 = resource.status.ordinal();
        if (ordinal2 == 0) {
            ((LinearLayout) this$0.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
            ApiResponse apiResponse11 = (ApiResponse) resource.data;
            Intrinsics.checkNotNull(apiResponse11);
            // Only API status 200 shows products. Any other status just hides the spinner.
            if (Intrinsics.areEqual(apiResponse11.getStatus(), 200)) {
                ((RecyclerView) this$0.findViewById(R.id.rec_products)).setAdapter(null);
                // The old adapter is detached above before showProducts is given the new list.
                List products = (List) ((ApiResponse) resource.data).getData();
                Intrinsics.checkNotNull(products);
                this$0.showProducts(products, true);
            }
        } else if (ordinal2 == 1) {
            Log.e("error", String.valueOf(resource.message));
            ((LinearLayout) this$0.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
        } else if (ordinal2 == 2) {
            ((LinearLayout) this$0.findViewById(R.id.progress_offers)).setVisibility(View.VISIBLE);
        }
    }

    public CategoryProductsObserver(StoreDetails storeDetails) {
        this.storeDetails = storeDetails;
    }
}
