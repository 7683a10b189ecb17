/*
 * Handles the reply to confirming a price-list purchase on HomePage, driving the progress_ofers
 * spinner from the load status. Every success reply shows its message. Status 200 then cancels the
 * dialog returned by PurchaseDialog.getCurrentDialog(), and 402 opens RechargeWallet.
 */
package app.home.actions;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.orders.listeners.PurchaseDialog;
import app.ui.helpers.UiHelper;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.home.HomePage;
import com.prirara.wafierplus.ui.wallet.RechargeWallet;
import androidx.lifecycle.Observer;
import kotlin.Pair;
import org.jetbrains.anko.internals.AnkoInternals;

public final class PriceListConfirmObserver implements Observer<Resource> {
    public final HomePage homePage;

    public PriceListConfirmObserver(HomePage homePage) {
        this.homePage = homePage;
    }

    @Override
    public final void onChanged(Resource resource) {
        if (resource != null) {
            // Any status other than success, error or loading returns without touching the
            // spinner.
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
            Intrinsics.checkNotNull(resource.data);
            // Duration 1 is Toast.LENGTH_LONG; the message appears before the status is checked.
            Toast.makeText(homePage, ((ApiResponse) resource.data).getMsg(), 1).show();
            Integer status = ((ApiResponse) resource.data).getStatus();
            if (status != null && status.intValue() == 200) {
                // cancel() also runs any cancel listener set on that dialog, unlike the dismiss()
                // used by PriceListPaymentObserver. The return keeps the 402 check from running.
                PurchaseDialog.getCurrentDialog().cancel();
                return;
            }
            Integer status2 = ((ApiResponse) resource.data).getStatus();
            if (status2 != null && status2.intValue() == 402) {
                // Other statuses, or none, stop after the message.
                AnkoInternals.internalStartActivity(homePage, RechargeWallet.class, new Pair[0]);
            }
        }
    }
}
