// Stand-in for the GoogleDirection library's Leg: the points of the line drawn for it.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class Leg {
    private final List<LatLng> directionPoint;

    Leg(List<LatLng> points) {
        directionPoint = points;
    }

    public List<LatLng> getDirectionPoint() {
        return directionPoint;
    }
}
