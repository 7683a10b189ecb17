/*
 * Reacts to the server's reply after an offer is accepted on HomePage, driving the shared
 * progress_ofers spinner from the load status. A success reply with status 200 refreshes the
 * orders list through OrdersFragment's static refresh listener and dismisses the dialog kept in
 * homePage.offerDialog. Status 402 sends the user to RechargeWallet.
 */
package app.home.actions;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.ui.orders.OrdersFragment;
import app.ui.helpers.UiHelper;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.home.HomePage;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;
import androidx.lifecycle.Observer;
import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

/**
 * Observer that shows the message, closes offerDialog on status 200 and opens RechargeWallet on
 * 402.
 */
public final class AcceptOfferObserver implements Observer<Resource> {
    public final HomePage homePage;

    public AcceptOfferObserver(HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public final void onChanged(Resource resource) {
        if (resource != null) {
            // Statuses are tested in the order success, error, loading; any other status leaves
            // the screen unchanged.
            if (resource.status != LoadStatus.SUCCESS) {
                if (resource.status != LoadStatus.ERROR) {
                    if (resource.status == LoadStatus.LOADING) {
                        ((LinearLayout) homePage.findViewById(R.id.progress_ofers)).setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                ((LinearLayout) UiHelper.logAndFindView(resource.message, "error", homePage, R.id.progress_ofers)).setVisibility(View.GONE);
                return;
            }
            ((LinearLayout) homePage.findViewById(R.id.progress_ofers)).setVisibility(View.GONE);
            // A success reply without data throws here, after the spinner has already been hidden.
            Intrinsics.checkNotNull(resource.data);
            // The message is shown for every success reply, whatever its status; duration 1 is
            // Toast.LENGTH_LONG.
            Toast.makeText(homePage, ((ApiResponse) resource.data).getMsg(), 1).show();
            Integer status = ((ApiResponse) resource.data).getStatus();
            if (status != null && status.intValue() == 200) {
                // Any exception from the orders refresh is swallowed, so the offer dialog is still
                // dismissed after it.
                try {
                    OrdersFragment.Companion.getRefreshListener();
                    OrdersFragment.refreshListener.onRefresh();
                } catch (Exception unused) {
                }
                Dialog dialog = homePage.offerDialog;
                // When offerDialog is null there is nothing to close.
                if (dialog == null) {
                    return;
                }
                // dismiss() keeps the reference in offerDialog, so CurrentOfferObserver later
                // takes its existing-dialog branch and shows it again with the next offer.
                dialog.dismiss();
                return;
            }
            Integer status2 = ((ApiResponse) resource.data).getStatus();
            // 402 opens RechargeWallet with no extras; any status other than 200 and 402 ends with
            // only the message shown.
            if (status2 != null && status2.intValue() == 402) {
                AnkoInternals.internalStartActivity(homePage, RechargeWallet.class, new Pair[0]);
            }
        }
    }
}
