package app.ui.orders;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the location task result for HomeFragment.
 */
public final class LocationCompleteListener implements OnCompleteListener<Location> {
    public final HomeFragment fragment;

    public LocationCompleteListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task<Location> task) {
        Intrinsics.checkNotNullParameter(task, "task");
        Location location = task.getResult();
        // When there is no location yet, a new request is made, and its answer arrives through
        // fragment.locationCallback rather than here.
        if (location == null) {
            LocationRequest locationRequest = new LocationRequest();
            locationRequest.setPriority(100);
            locationRequest.setInterval(0L);
            locationRequest.setFastestInterval(0L);
            locationRequest.setNumUpdates(1);
            FusedLocationProviderClient client = new FusedLocationProviderClient(fragment.requireActivity());
            Intrinsics.checkNotNullExpressionValue(client, "getFusedLocationProviderClient(requireActivity())");
            fragment.mFusedLocationClient = client;
            // Updates are delivered on the looper of the calling thread.
            client.requestLocationUpdates(locationRequest, fragment.locationCallback, Looper.myLooper());
            return;
        }
        // Coordinates are kept as strings in HomeFragment's static fields, and both are set before
        // reverseGeocode runs.
        String lat = String.valueOf(location.getLatitude());
        HomeFragment.latitude = lat;
        String lng = String.valueOf(location.getLongitude());
        HomeFragment.longitude = lng;
        fragment.reverseGeocode();
    }
}
