package app.orders.listeners;

import android.view.View;

import com.prirara.wafierplus.ui.orders.OffersOrders;

/**
 * Closes the OffersOrders screen. The static offerCallback is not read here and is left
 * unchanged.
 */
public final class OffersCloseListener implements View.OnClickListener {
    public final OffersOrders offersOrders;

    public OffersCloseListener(OffersOrders offersOrders) {
        this.offersOrders = offersOrders;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        offersOrders.finish();
    }
}
