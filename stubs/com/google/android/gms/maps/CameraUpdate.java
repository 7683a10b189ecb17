// Stand-in for Google Maps' CameraUpdate (the maps renderer is not rebuilt): a target, with a zoom
// or NaN to keep the current one.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
