// Stand-in for the GoogleDirection library's Direction: the answer, with status "OK" and one route.
package com.akexorcist.googledirection.model;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collections;
import java.util.List;

public final class Direction {
    private final List<Route> routeList;

    public Direction(List<LatLng> points) {
        routeList = Collections.singletonList(new Route(points));
    }

    public String getStatus() {
        return "OK";
    }

    public List<Route> getRouteList() {
        return routeList;
    }
}
