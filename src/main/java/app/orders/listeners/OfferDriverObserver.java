/*
 * Reacts to a Resource posted for the OffersOrders screen. LOADING shows the progress_offers
 * spinner, and ERROR logs the message and hides it. SUCCESS hides it and, when the response status
 * is 200, passes the offer id of OfferDriverAdapter.lastDriver to offersOrders.acceptOffer. The
 * driver is read from that static field rather than from the response, so the offer accepted is
 * whichever one that field holds at that moment. A null resource or any other load status is
 * ignored.
 */
package app.orders.listeners;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.cart.adapter2.OfferDriverAdapter;
import app.network.resource.LoadStatus;
import app.network.resource.Resource;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.OfferDriver;
import com.prirara.wafierplus.ui.orders.OffersOrders;

import kotlin.jvm.internal.Intrinsics;

public final class OfferDriverObserver implements Observer {
    public final OffersOrders offersOrders;

    public OfferDriverObserver(OffersOrders offersOrders) {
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
                // A success with null data throws NullPointerException here, after the spinner is
                // already hidden.
                Intrinsics.checkNotNull(apiResponse);
                Integer status = apiResponse.getStatus();
                // A null status or any status other than 200 ends the call here: the spinner stays
                // hidden and nothing else happens.
                if (status != null && status.intValue() == 200) {
                    OfferDriver offerDriver = OfferDriverAdapter.lastDriver;
                    if (offerDriver != null) {
                        offersOrders.acceptOffer(String.valueOf(offerDriver.getOfferId()));
                    } else {
                        // A null lastDriver throws UninitializedPropertyAccessException here
                        // instead of quietly skipping the accept.
                        Intrinsics.throwUninitializedPropertyAccessException("offerDrver");
                        throw null;
                    }
                }
            }
        }
    }
}
