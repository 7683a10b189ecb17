/*
 * Handles the result of a last-known-location lookup for ChooseAddress. When the task yields a
 * location, its coordinates are written to the chooser as strings and the address is refreshed
 * from them. When the result is null, the handler instead starts a one-shot high-accuracy update
 * whose fix is delivered to the chooser's location callback.
 */
package app.home.actions;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.location.FusedLocationProviderClient;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.location.LocationRequest;
import com.prirara.wafierplus.ui.home.ChooseAddress;

public final class LocationResultListener implements OnCompleteListener<Location> {
    public final ChooseAddress chooser;

    public LocationResultListener(ChooseAddress chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void onComplete(Task<Location> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        Location location = task.getResult();
        if (location == null) {
            // no last known location: request a single fresh update
            LocationRequest request = new LocationRequest();
            // 100 is PRIORITY_HIGH_ACCURACY; zero intervals ask for a fix as soon as possible, and
            // one update ends the request after the first fix.
            request.setPriority(100);
            request.setInterval(0L);
            request.setFastestInterval(0L);
            request.setNumUpdates(1);
            // The chooser's client field is replaced before the request is made, so the callback
            // is registered on this new client.
            chooser.mFusedLocationClient = new FusedLocationProviderClient(chooser);
            // Updates are delivered on the looper of the thread that runs this completion handler.
            chooser.mFusedLocationClient.requestLocationUpdates(request, chooser.getLocationCallback(), Looper.myLooper());
            return;
        }
        // Coordinates are stored as strings before updateAddressFromLocation runs, so that callback already
        // sees them.
        chooser.setLatitude(String.valueOf(location.getLatitude()));
        chooser.setLongitude(String.valueOf(location.getLongitude()));
        chooser.updateAddressFromLocation();
    }
}
