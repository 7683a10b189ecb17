// Stand-in for Google Maps' MarkerOptions (the maps renderer is not rebuilt). r (title) and t (icon)
// are fields because callers set them directly; a0 is the name some callers use for position.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    public String r;
    public BitmapDescriptor t;

    public MarkerOptions position(LatLng latLng) {
        this.position = latLng;
        return this;
    }

    public MarkerOptions a0(LatLng latLng) {
        return position(latLng);
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.t = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
