package app.orders.listeners;

import android.util.Log;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.network.resource.Resource;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.orders.OffersOrders;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Watches the offers request on the OffersOrders screen. A null resource is ignored.
 */
public final class OffersResponseObserver implements Observer {
    public final OffersOrders offersOrders;

    public OffersResponseObserver(OffersOrders offersOrders) {
        this.offersOrders = offersOrders;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        OffersOrders offersOrders = this.offersOrders;
        Resource resource = (Resource) obj;
        OffersOrders.OfferCallback offerCallback = OffersOrders.offerCallback;
        Intrinsics.checkNotNullParameter(offersOrders, "this$0");
        if (resource != null) {
            // Branches on the status enum's position: 0 handles data, 1 logs the message, 2 shows
            // the spinner. Reordering that enum changes this mapping.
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
                // Null data in state 0 throws NullPointerException here, after the spinner is
                // hidden.
                Intrinsics.checkNotNull(apiResponse);
                Integer status = apiResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    // Only status 200 stores the response data, as text, as the transaction id and
                    // then starts CheckoutCoroutine. Any other status just hides the spinner.
                    offersOrders.setTransactionId(String.valueOf(((ApiResponse) resource.data).getData()));
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckoutCoroutine(offersOrders, null));
                }
            }
        }
    }
}
