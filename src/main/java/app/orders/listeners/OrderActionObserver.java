/*
 * Handles a Resource posted for the OffersOrders screen. LOADING shows the progress_offers
 * spinner, and ERROR logs the message and hides it. On SUCCESS the spinner is hidden and the
 * server msg is always toasted. A 200 status then refreshes the orders list through
 * OrdersFragment's static refresh listener and finishes the screen, while 402 opens RechargeWallet
 * and leaves this screen open.
 */
package app.orders.listeners;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.ui.orders.OrdersFragment;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.orders.OffersOrders;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

public final class OrderActionObserver implements Observer {
    public final OffersOrders offersOrders;

    public OrderActionObserver(OffersOrders offersOrders) {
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
                // The toast is shown for every successful response, whatever its status, so a 402
                // response shows its message and then opens the wallet screen.
                Toast.makeText(offersOrders, apiResponse.getMsg(), Toast.LENGTH_LONG).show();
                Integer status = ((ApiResponse) resource.data).getStatus();
                if (status == null || status.intValue() != 200) {
                    Integer status2 = ((ApiResponse) resource.data).getStatus();
                    // Any status other than 200 or 402, including null, stops after the toast.
                    if (status2 != null && status2.intValue() == 402) {
                        AnkoInternals.internalStartActivity(offersOrders, RechargeWallet.class, new Pair[0]);
                        return;
                    }
                    return;
                }
                // Any Exception thrown by the refresh is swallowed, including the
                // NullPointerException raised when the static listener is null, so the screen
                // still finishes.
                try {
                    OrdersFragment.refreshListener.onRefresh();
                } catch (Exception unused) {
                }
                offersOrders.finish();
            }
        }
    }
}
