/*
 * Finishes the TrackOrder activity when the bound view is clicked, which closes the tracking
 * screen; the clicked view itself is ignored.
 */
package app.orders.listeners;

import android.view.View;

import com.prirara.wafierplus.ui.orders.TrackOrder;

public final class CloseOrderListener implements View.OnClickListener {
    public final TrackOrder trackOrder;

    @Override
    public final void onClick(View view) {
        trackOrder.finish();
    }

    public CloseOrderListener(TrackOrder trackOrder) {
        this.trackOrder = trackOrder;
    }
}
