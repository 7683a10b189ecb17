/*
 * Closes an OfferDialog and reports the action "OtherOfferr", together with the dialog's offer id,
 * to HomePage's static action listener.
 */
package app.orders.listeners;

import android.view.View;

import com.prirara.wafierplus.ui.home.HomePage;

public final class ReportOtherOfferClickListener implements View.OnClickListener {
    public final OfferDialog offerDialog;

    public ReportOtherOfferClickListener(OfferDialog offerDialog) {
        this.offerDialog = offerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The dialog is dismissed before the listener is called, so it is already gone even if a
        // null static listener makes the call throw NullPointerException.
        offerDialog.dismiss();
        String offerId = String.valueOf(offerDialog.offerDriver.getOfferId());
        HomePage.actionListener.onAction("OtherOfferr", offerId);
    }
}
