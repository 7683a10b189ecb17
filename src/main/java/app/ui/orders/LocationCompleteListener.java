package app.ui.orders;

import android.location.Location;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

/**
 * Handles the location task result for HomeFragment.
 */
public final class LocationCompleteListener implements b.j.a.b.p.f_2 {
    public final HomeFragment fragment;

    public LocationCompleteListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onComplete(b.j.a.b.p.l_2 task) {
        HomeFragment homeFragment = this.fragment;
        String latitude = HomeFragment.latitude;
        c.x.c.j_2.e(homeFragment, "this$0");
        c.x.c.j_2.e(task, "task");
        Location location = (Location) task.n();
        // When there is no location yet, a new request is made, and its answer arrives through
        // homeFragment.locationCallback rather than here.
        if (location == null) {
            LocationRequest mLocationRequest = new LocationRequest();
            mLocationRequest.d0(100);
            mLocationRequest.b0(0L);
            mLocationRequest.a0(0L);
            mLocationRequest.c0(1);
            b.j.a.b.e.m.a<b.j.a.b.e.m.a.d.c_2> api = b.j.a.b.j.c_2.a;
            b.j.a.b.j.a client = new b.j.a.b.j.a(homeFragment.requireActivity());
            c.x.c.j_2.d(client, "getFusedLocationProviderClient(requireActivity())");
            c.x.c.j_2.e(client, "<set-?>");
            homeFragment.locationClient = client;
            // Updates are delivered on the looper of the calling thread.
            client.h(mLocationRequest, homeFragment.locationCallback, Looper.myLooper());
            return;
        }
        // Coordinates are kept as strings in HomeFragment's static fields, and both are set before
        // onLocationReady runs.
        String lat = String.valueOf(location.getLatitude());
        c.x.c.j_2.e(lat, "<set-?>");
        HomeFragment.latitude = lat;
        String lang = String.valueOf(location.getLongitude());
        c.x.c.j_2.e(lang, "<set-?>");
        HomeFragment.longitude = lang;
        homeFragment.onLocationReady();
    }
}
