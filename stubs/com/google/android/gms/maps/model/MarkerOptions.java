// Stand-in for Google Maps' MarkerOptions (the maps renderer is not rebuilt). title and icon are fields
// because callers set them directly.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    public String title;
    public BitmapDescriptor icon;

    public MarkerOptions position(LatLng latLng) {
        this.position = latLng;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
