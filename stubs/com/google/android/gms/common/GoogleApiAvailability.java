// Stand-in for Play services' GoogleApiAvailability (Google's services are not here): it answers for
// the stand-ins in stubs/, which stand at GOOGLE_PLAY_SERVICES_VERSION_CODE.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {
    public static final int GOOGLE_PLAY_SERVICES_VERSION_CODE = 12451000;
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    /** Throws when a version newer than the stand-ins' is asked for. */
    public void verifyGooglePlayServicesIsAvailable(Context context, int minApkVersion)
            throws GooglePlayServicesRepairableException, GooglePlayServicesNotAvailableException {
        if (minApkVersion > GOOGLE_PLAY_SERVICES_VERSION_CODE) {
            throw new GooglePlayServicesRepairableException("Google Play services " + minApkVersion + " required, "
                    + GOOGLE_PLAY_SERVICES_VERSION_CODE + " present");
        }
    }
}
