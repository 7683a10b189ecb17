// Stand-in for the GoogleDirection library's request (the Directions API is a server, not rebuilt):
// execute answers on the main thread with one route of one leg whose points are origin and destination.
package com.akexorcist.googledirection.request;

import android.os.Handler;
import android.os.Looper;

import com.akexorcist.googledirection.DirectionCallback;
import com.akexorcist.googledirection.model.Direction;
import com.google.android.gms.maps.model.LatLng;

import java.util.Arrays;

public final class DirectionRequest {
    private LatLng origin;
    private LatLng destination;

    public DirectionRequest from(LatLng origin) {
        this.origin = origin;
        return this;
    }

    public DirectionRequest to(LatLng destination) {
        this.destination = destination;
        return this;
    }

    /** A straight line is the same route for every mode. */
    public DirectionRequest transportMode(String transportMode) {
        return this;
    }

    public void execute(DirectionCallback callback) {
        Direction direction = new Direction(Arrays.asList(origin, destination));
        new Handler(Looper.getMainLooper()).post(() -> callback.onDirectionSuccess(direction));
    }
}
