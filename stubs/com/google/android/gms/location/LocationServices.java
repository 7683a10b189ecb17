// Stand-in for Play services' LocationServices (location is a device).
package com.google.android.gms.location;

import android.app.Activity;

import com.google.android.gms.common.api.Api;

/**
 * Hands out a client backed by the platform LocationManager rather than Play services' fused
 * provider.
 */
public final class LocationServices {
    private LocationServices() {
    }

    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>();

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
