// Stand-in for the GoogleDirection library's Route: one leg.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;

/**
 * Always exactly one leg of the given points.
 */
public final class Route {
    private final List<Leg> legList;

    Route(List<LatLng> points) {
        legList = Collections.singletonList(new Leg(points));
    }

    public List<Leg> getLegList() {
        return legList;
    }
}
