package app.home.actions;

import android.location.Location;
import android.os.Looper;

import b.j.a.b.e.m.a;

import c.x.c.j_2;

import com.google.android.gms.location.LocationRequest;
import com.prirara.wafierplus.ui.home.ChooseAddress;

/**
 * Handles a completed location task for ChooseAddress.
 */
public final class LocationResultListener implements b.j.a.b.p.f_2 {
    public final ChooseAddress chooser;

    public LocationResultListener(ChooseAddress chooser) {
        this.chooser = chooser;
    }

    @Override
    public final void onComplete(b.j.a.b.p.l_2 task) {
        ChooseAddress chooser = this.chooser;
        final int i = ChooseAddress.requestCode;
        j_2.e(chooser, "this$0");
        j_2.e(task, "task");
        Location location = (Location) task.n();
        if (location == null) {
            // no last known location: request a single fresh update
            LocationRequest request = new LocationRequest();
            request.d0(100);
            request.b0(0L);
            request.a0(0L);
            request.c0(1);
            a<a.d.c_2> api = b.j.a.b.j.c_2.a;
            // A new client replaces any earlier one on the chooser, and updates go to
            // chooser.locationCallback on this thread's looper.
            chooser.fusedLocationClient = new b.j.a.b.j.a(chooser);
            chooser.fusedLocationClient.h(request, chooser.locationCallback, Looper.myLooper());
            return;
        }
        // Coordinates are stored as strings before onLocationReady runs, so that callback already
        // sees them.
        chooser.setLat(String.valueOf(location.getLatitude()));
        chooser.setLang(String.valueOf(location.getLongitude()));
        chooser.onLocationReady();
    }
}
