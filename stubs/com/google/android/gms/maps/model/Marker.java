// Stand-in for Google Maps' Marker (the maps renderer is not rebuilt): a marker kept in memory by
// the GoogleMap stand-in.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.r;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }
}
