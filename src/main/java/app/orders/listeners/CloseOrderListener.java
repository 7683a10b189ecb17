package app.orders.listeners;

import android.view.View;

import com.prirara.wafierplus.ui.orders.TrackOrder;
import kotlin.jvm.internal.Intrinsics;

/**
 * Closes the TrackOrder screen by finishing its activity; nothing is saved or cancelled here.
 */
public final class CloseOrderListener implements View.OnClickListener {
    public final TrackOrder trackOrder;

    @Override
    public final void onClick(View view) {
        TrackOrder trackOrder2 = this.trackOrder;
        int i = TrackOrder.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(trackOrder2, "this$0");
        trackOrder2.finish();
    }

    public CloseOrderListener(TrackOrder trackOrder2) {
        this.trackOrder = trackOrder2;
    }
}
