package app.orders.listeners;

import android.util.Log;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.cart.adapter2.OfferDriverAdapter;
import app.network.resource.Resource;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.network.models.OfferDriver;
import com.prirara.wafierplus.ui.orders.OffersOrders;

import kotlin.jvm.internal.Intrinsics;

/**
 * Watches the offer-driver request. On status 200 it accepts the offer of the driver last stored
 * in OfferDriverAdapter.
 */
public final class OfferDriverObserver implements Observer {
    public final OffersOrders offersOrders;

    public OfferDriverObserver(OffersOrders offersOrders) {
        this.offersOrders = offersOrders;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        OffersOrders offersOrders = this.offersOrders;
        Resource resource = (Resource) obj;
        OffersOrders.OfferCallback offerCallback = OffersOrders.offerCallback;
        Intrinsics.checkNotNullParameter(offersOrders, "this$0");
        if (resource != null) {
            // Ordinal 0 handles data, 1 logs and hides the spinner, 2 shows it. Any other value is
            // ignored.
            int ordinal = resource.status.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        ((LinearLayout) offersOrders.findViewById(R.id.progress_offers)).setVisibility(0);
                        return;
                    }
                    return;
                }
                Log.e("error", String.valueOf(resource.message));
                ((LinearLayout) offersOrders.findViewById(R.id.progress_offers)).setVisibility(8);
            } else {
                ((LinearLayout) offersOrders.findViewById(R.id.progress_offers)).setVisibility(8);
                ApiResponse apiResponse = (ApiResponse) resource.data;
                Intrinsics.checkNotNull(apiResponse);
                Integer status = apiResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    // The driver comes from a static field, not from this response, so it must be
                    // set before this fires. Otherwise the call throws with the name "offerDrver".
                    OfferDriver offerDriver = OfferDriverAdapter.lastDriver;
                    if (offerDriver != null) {
                        offersOrders.acceptOffer(String.valueOf(offerDriver.getOfferId()));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("offerDrver");
                        throw null;
                    }
                }
            }
        }
    }
}
