/*
 * Handles a Resource posted for the OffersOrders screen whose data becomes a transaction id.
 * LOADING shows the progress_offers spinner, and ERROR logs the message and hides it. SUCCESS
 * hides it, and a 200 status then stores the response data on the screen and launches
 * CheckoutCoroutine on the main dispatcher. A null resource, a non-200 status or any other load
 * status leaves the screen alone apart from the spinner.
 */
package app.orders.listeners;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import app.network.resource.LoadStatus;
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

public final class OffersResponseObserver implements Observer {
    public final OffersOrders offersOrders;

    public OffersResponseObserver(OffersOrders offersOrders) {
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
                // Null data on success throws NullPointerException here, after the spinner is
                // hidden.
                Intrinsics.checkNotNull(apiResponse);
                Integer status = apiResponse.getStatus();
                if (status != null && status.intValue() == 200) {
                    // The id is set before the launch, so the value is already on the screen when
                    // the coroutine starts. String.valueOf turns numeric data such as 1234 into
                    // "1234" and null data into the text "null".
                    offersOrders.setTransactionId(String.valueOf(((ApiResponse) resource.data).getData()));
                    // A fresh CoroutineScope on Dispatchers.Main is built for each 200 response
                    // and is not kept, so nothing in this class can cancel the coroutine later.
                    // CoroutineStart.DEFAULT schedules it at once, with no lazy start.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckoutCoroutine(offersOrders, null));
                }
            }
        }
    }
}
