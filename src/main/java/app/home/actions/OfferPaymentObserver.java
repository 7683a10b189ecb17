/*
 * Handles the reply to a payment update in the order flow. LOADING shows progress_ofers, ERROR
 * passes the message to UiHelper.logAndFindView and hides the view, and SUCCESS hides it. On
 * SUCCESS with API status 200, homePage is asked to load the current offer again; any other status
 * does nothing further.
 */
package app.home.actions;

import android.view.View;
import android.widget.LinearLayout;

import app.network.resource.LoadStatus;
import app.network.resource.Resource;
import app.orders.listeners.OfferDialog;
import app.ui.helpers.UiHelper;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.network.models.ApiResponse;
import com.prirara.wafierplus.ui.home.HomePage;
import androidx.lifecycle.Observer;

/**
 * Observer that fetches the current offer again after a 200 response.
 */
public final class OfferPaymentObserver implements Observer<Resource> {
    /**
     * The activity whose progress view and fetchOffer this observer drives.
     */
    public final HomePage homePage;

    public OfferPaymentObserver(HomePage homePage) {
        this.homePage = homePage;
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
                    // Any other status leaves the progress view as it is.
                    return;
                }
                ((LinearLayout) UiHelper.logAndFindView(resource.message, "error", homePage, R.id.progress_ofers)).setVisibility(View.GONE);
                return;
            }
            ((LinearLayout) homePage.findViewById(R.id.progress_ofers)).setVisibility(View.GONE);
            // Throws if a SUCCESS resource carries no data.
            Intrinsics.checkNotNull(resource.data);
            Integer status = ((ApiResponse) resource.data).getStatus();
            // A null status counts as failure, and no toast or message is shown for it.
            if (status != null && status.intValue() == 200) {
                // The offer to fetch comes from OfferDialog.getCurrentOffer(), not from this
                // response.
                homePage.fetchOffer(String.valueOf(OfferDialog.getCurrentOffer().getOfferId()));
            }
        }
    }
}
