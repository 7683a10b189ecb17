/*
 * Accepts a driver's offer shown in an OfferDialog. For cash orders the dialog is dismissed first.
 * In every case the dialog's progress_siup view is then made visible and the offer id is handed to
 * the static offer callback kept in HomePage. If that callback was never assigned, the click
 * throws.
 */
package app.orders.listeners;

import android.view.View;
import android.widget.LinearLayout;

import com.prirara.wafierplus.R;
import com.prirara.wafierplus.ui.home.HomePage;
import com.prirara.wafierplus.ui.orders.OffersOrders;

import kotlin.jvm.internal.Intrinsics;

public final class AcceptOfferClickListener implements View.OnClickListener {
    public final OfferDialog offerDialog;

    public AcceptOfferClickListener(OfferDialog offerDialog) {
        this.offerDialog = offerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only the exact string "Cash" dismisses the dialog here. Any other payment value,
        // including null, keeps the dialog open with its progress view showing while the callback
        // is called.
        if (Intrinsics.areEqual(offerDialog.offerDriver.getOrderPayment(), "Cash")) {
            offerDialog.dismiss();
        }
        ((LinearLayout) offerDialog.findViewById(R.id.progress_siup)).setVisibility(View.VISIBLE);
        OffersOrders.OfferCallback offerCallback = HomePage.offersNavigator;
        if (offerCallback != null) {
            // The id is passed as text through String.valueOf, so an id of 57 reaches the callback
            // as "57".
            offerCallback.onOfferSelected(String.valueOf(offerDialog.offerDriver.getOfferId()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("accept");
            throw null;
        }
    }
}
