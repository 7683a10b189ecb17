package app.orders.listeners;

import android.util.Log;

import com.prirara.wafierplus.ui.orders.TrackOrder;

import app.routes.RouteCallback;
import app.routes.response.DirectionsResponse;

/**
 * Receives route results for TrackOrder; errors are logged and not shown to the user.
 */
public final class TrackOrderCallback implements RouteCallback {
    public final TrackOrder trackOrder;

    @Override
    public void onSuccess(DirectionsResponse directionsResponse) {
        c.x.c.j_2.c(directionsResponse);
        // Status must equal "OK" exactly; any other status returns without doing anything.
        if ("OK".equals(directionsResponse.status)) {
            throw null;
        }
    }

    public TrackOrderCallback(TrackOrder trackOrder2) {
        this.trackOrder = trackOrder2;
    }

    @Override
    public void onError(Throwable th) {
        c.x.c.j_2.e(th, "t");
        // String.valueOf turns a null message into "null", so the log call always gets text.
        Log.e("gggg", String.valueOf(th.getMessage()));
    }

}
