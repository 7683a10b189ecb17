package app.orders.listeners;

import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import app.network.resource.Resource;
import app.ui.orders.OrdersFragment;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.orders.OffersOrders;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Watches an order action request. On status 200 it refreshes the orders list and closes the
 * screen.
 */
public final class OrderActionObserver implements Observer {
    public final OffersOrders offersOrders;

    public OrderActionObserver(OffersOrders offersOrders) {
        this.offersOrders = offersOrders;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        OffersOrders offersOrders = this.offersOrders;
        Resource resource = (Resource) obj;
        OffersOrders.OfferCallback offerCallback = OffersOrders.offerCallback;
        Intrinsics.checkNotNullParameter(offersOrders, "this$0");
        if (resource != null) {
            // Same ordinal mapping as the other observers: 0 data, 1 error log, 2 spinner.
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
                // The server message is shown as a long toast for every status, before the status
                // is checked.
                Toast.makeText(offersOrders, apiResponse.getMsg(), 1).show();
                Integer status = ((ApiResponse) resource.data).getStatus();
                if (status == null || status.intValue() != 200) {
                    Integer status2 = ((ApiResponse) resource.data).getStatus();
                    // Status 402 opens RechargeWallet. Any other non-200 status leaves only the
                    // toast and keeps the screen open.
                    if (status2 != null && status2.intValue() == 402) {
                        AnkoInternals.internalStartActivity(offersOrders, RechargeWallet.class, new Pair[0]);
                        return;
                    }
                    return;
                }
                // Any exception while refreshing the orders list is swallowed, so finish still
                // runs.
                try {
                    OrdersFragment.Companion companion = OrdersFragment.Companion;
                    OrdersFragment.setRegresh.onRefresh();
                } catch (Exception unused) {
                }
                offersOrders.finish();
            }
        }
    }
}
