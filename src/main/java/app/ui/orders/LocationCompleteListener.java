package app.ui.orders;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the location task result for HomeFragment.
 */
public final class LocationCompleteListener implements OnCompleteListener<Location> {
    public final HomeFragment fragment;

    public LocationCompleteListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onComplete(Task<Location> task) {
        HomeFragment homeFragment = this.fragment;
        String latitude = HomeFragment.latitude;
        Intrinsics.checkNotNullParameter(homeFragment, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        Location location = (Location) task.getResult();
        // When there is no location yet, a new request is made, and its answer arrives through
        // homeFragment.locationCallback rather than here.
        if (location == null) {
            LocationRequest mLocationRequest = new LocationRequest();
            mLocationRequest.setPriority(100);
            mLocationRequest.setInterval(0L);
            mLocationRequest.setFastestInterval(0L);
            mLocationRequest.setNumUpdates(1);
            Api<Api.ApiOptions.NoOptions> api = LocationServices.API;
            FusedLocationProviderClient client = new FusedLocationProviderClient(homeFragment.requireActivity());
            Intrinsics.checkNotNullExpressionValue(client, "getFusedLocationProviderClient(requireActivity())");
            Intrinsics.checkNotNullParameter(client, "<set-?>");
            homeFragment.mFusedLocationClient = client;
            // Updates are delivered on the looper of the calling thread.
            client.requestLocationUpdates(mLocationRequest, homeFragment.locationCallback, Looper.myLooper());
            return;
        }
        // Coordinates are kept as strings in HomeFragment's static fields, and both are set before
        // reverseGeocode runs.
        String lat = String.valueOf(location.getLatitude());
        Intrinsics.checkNotNullParameter(lat, "<set-?>");
        HomeFragment.latitude = lat;
        String lang = String.valueOf(location.getLongitude());
        Intrinsics.checkNotNullParameter(lang, "<set-?>");
        HomeFragment.longitude = lang;
        homeFragment.reverseGeocode();
    }
}
