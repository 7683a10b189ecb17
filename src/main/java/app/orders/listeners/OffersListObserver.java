/*
 * Fills the offer list on the OffersOrders screen from a loaded response. LOADING shows the
 * progress_offers spinner, and ERROR logs the message and hides it. SUCCESS hides the spinner and
 * then either binds the returned list to the rec_ofer RecyclerView or shows the server's msg as a
 * long toast. A null resource or any other load status is ignored.
 */
package app.orders.listeners;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.adapter2.OfferDriverAdapter;
import app.network.resource.LoadStatus;
import app.network.resource.Resource;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.orders.OffersOrders;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OffersListObserver implements Observer {
    public final OffersOrders offersOrders;

    public OffersListObserver(OffersOrders offersOrders) {
        this.offersOrders = offersOrders;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        Resource resource = (Resource) value;
        if (resource != null) {
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status == LoadStatus.LOADING) {
                        ((LinearLayout) offersOrders.findViewById(R.id.progress_offers)).setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                Log.e("error", String.valueOf(resource.message));
                ((LinearLayout) offersOrders.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
            } else {
                ((LinearLayout) offersOrders.findViewById(R.id.progress_offers)).setVisibility(View.GONE);
                ApiResponse apiResponse = (ApiResponse) resource.data;
                Intrinsics.checkNotNull(apiResponse);
                Integer status = apiResponse.getStatus();
                // The list is bound only when the status is 200 and the list is non-empty. A
                // non-200 status and an empty list both fall through to the toast. For example, a
                // 200 response with zero offers shows its msg instead of an empty list.
                if (status != null && status.intValue() == 200) {
                    List list = (List) ((ApiResponse) resource.data).getData();
                    // A 200 response whose data is null throws NullPointerException here, and no
                    // toast is shown.
                    Intrinsics.checkNotNull(list);
                    // Each response that reaches the binding step attaches a new vertical
                    // LinearLayoutManager and a new OfferDriverAdapter, replacing whatever the
                    // list showed before.
                    if (!list.isEmpty()) {
                        ((RecyclerView) offersOrders.findViewById(R.id.rec_ofer)).setLayoutManager(new LinearLayoutManager(offersOrders, LinearLayoutManager.VERTICAL, false));
                        ((RecyclerView) offersOrders.findViewById(R.id.rec_ofer)).setAdapter(new OfferDriverAdapter(offersOrders, (List) ((ApiResponse) resource.data).getData()));
                        return;
                    }
                }
                // This line is reached only on SUCCESS and uses the msg of the same response. A
                // 200 response with a null list never gets this far.
                Toast.makeText(offersOrders, ((ApiResponse) resource.data).getMsg(), Toast.LENGTH_LONG).show();
            }
        }
    }
}
