// Stand-in for the Places SDK's Places (Places is a server, not rebuilt): it keeps the API key it is
// initialized with; AutocompleteSupportFragment answers from the platform Geocoder instead.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {
    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
