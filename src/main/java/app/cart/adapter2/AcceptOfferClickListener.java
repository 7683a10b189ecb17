/*
 * Handles a tap on an offer row: reads the driver at the position captured when the listener was
 * built, stores it in the static OfferDriverAdapter.lastDriver, then passes its offer id as a
 * string to the static OffersOrders.offerCallback, so lastDriver is set before the callback runs.
 */
package app.cart.adapter2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.network.models.OfferDriver;
import com.prirara.wafierplus.ui.orders.OffersOrders;

    public final class AcceptOfferClickListener implements View.OnClickListener {
        public final OfferDriverAdapter adapter;
        public final int position;

        public AcceptOfferClickListener(OfferDriverAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            OfferDriver driver = adapter.drivers.get(position);
            OfferDriverAdapter.lastDriver = driver;

            OffersOrders.OfferCallback offerCallback = OffersOrders.offerCallback;
            if (offerCallback != null) {
                offerCallback.onOfferSelected(String.valueOf(driver.getOfferId()));
            } else {
                // Reached when no callback is registered; the helper throws, so the next line
                // never runs.
                Intrinsics.throwUninitializedPropertyAccessException("accept");
                throw null;
            }
        }
    }
