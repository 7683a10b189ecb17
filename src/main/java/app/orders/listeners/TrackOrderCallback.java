/*
 * Receives route results for the TrackOrder map: an "OK" response draws the route as a polyline on
 * the screen's map, and a failure is only logged.
 */
package app.orders.listeners;

import android.util.Log;

import com.prirara.wafierplus.ui.orders.TrackOrder;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TrackOrderCallback implements DirectionCallback {
    public final TrackOrder trackOrder;

    @Override
    public void onDirectionSuccess(Direction direction) {
        Intrinsics.checkNotNull(direction);
        // Any other status draws nothing; with OK, the first route and leg must exist and mMap
        // must already be set.
        if ("OK".equals(direction.getStatus())) {
            // Draws the route of the first leg between pickup and drop-off.
            List<LatLng> points = direction.getRouteList().get(0).getLegList().get(0).getDirectionPoint();
            trackOrder.mMap.addPolyline(new PolylineOptions().addAll(points));
        }
    }

    public TrackOrderCallback(TrackOrder trackOrder) {
        this.trackOrder = trackOrder;
    }

    @Override
    public void onDirectionFailure(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "t");
        // Logs "null" when the throwable has no message.
        Log.e("gggg", String.valueOf(throwable.getMessage()));
    }

}
