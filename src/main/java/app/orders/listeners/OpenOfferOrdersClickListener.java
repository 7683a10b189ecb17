/*
 * Opens the OffersOrders screen for the order behind an OfferDialog, passing that order's id as
 * the "order_id" string extra. The context is cast to Activity before starting, so a context that
 * is not an Activity throws ClassCastException on click. The dialog is not dismissed here.
 */
package app.orders.listeners;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.prirara.wafierplus.ui.orders.OffersOrders;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

public final class OpenOfferOrdersClickListener implements View.OnClickListener {
    public final Context context;
    public final OfferDialog offerDialog;

    public OpenOfferOrdersClickListener(Context context, OfferDialog offerDialog) {
        this.context = context;
        this.offerDialog = offerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((Activity) context).startActivity(AnkoInternals.createIntent(context, OffersOrders.class, new Pair[]{new Pair<>("order_id", String.valueOf(offerDialog.offerDriver.getOrderId()))}));
    }
}
