// Stand-in for Play services' LocationServices (location is a device). a is the name callers use for
// the API constant.
package com.google.android.gms.location;

import android.app.Activity;

import com.google.android.gms.common.api.Api;

public final class LocationServices {
    private LocationServices() {
    }

    public static final Api<Api.ApiOptions.NoOptions> a = new Api<>();

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return new FusedLocationProviderClient(activity);
    }
}
