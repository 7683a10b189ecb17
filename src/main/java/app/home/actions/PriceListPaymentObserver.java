/*
 * Handles the payment update reply of the price-list flow on HomePage; PaymentStatusObserver
 * registers it with the order id it sent. Loading shows the progress_ofers spinner, and error or
 * success hide it. Status 200 dismisses the current purchase dialog and reports a "confirm" action
 * for that order id through HomePage.actionListener.
 */
package app.home.actions;

import android.view.View;
import android.widget.LinearLayout;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.orders.listeners.PurchaseDialog;
import app.ui.helpers.UiHelper;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.home.HomePage;
import androidx.lifecycle.Observer;

public final class PriceListPaymentObserver implements Observer<Resource> {
    public final HomePage homePage;
    /**
     * The order_id that PaymentStatusObserver put in the update request, passed on unchanged.
     */
    public final String offerId;

    public PriceListPaymentObserver(HomePage homePage, String offerId) {
        this.homePage = homePage;
        this.offerId = offerId;
    }

    @Override
    public final void onChanged(Resource resource) {
        if (resource != null) {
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
            Integer status = ((ApiResponse) resource.data).getStatus();
            // Any other status, or none, ends with only the spinner hidden and no message.
            if (status != null && status.intValue() == 200) {
                PurchaseDialog.getCurrentDialog().dismiss();
                // actionListener is a static on HomePage; if nothing has assigned it, this throws
                // after the dialog has already been dismissed.
                HomePage.ActionListener actionListener = HomePage.actionListener;
                if (actionListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("actionListener");
                    throw null;
                }
                actionListener.onAction("confirm", offerId);
            }
        }
    }
}
