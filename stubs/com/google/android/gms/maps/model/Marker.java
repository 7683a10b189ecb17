// Stand-in for Google Maps' Marker (the maps renderer is not rebuilt): a marker kept in memory by
// the GoogleMap stand-in.
package com.google.android.gms.maps.model;

public final class Marker {
    private LatLng position;
    private final String title;

    public Marker(MarkerOptions options) {
        this.position = options.getPosition();
        this.title = options.title;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }
}
