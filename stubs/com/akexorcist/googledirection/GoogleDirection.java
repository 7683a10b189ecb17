// Stand-in for the GoogleDirection library (the Directions API is a server, not rebuilt): a request
// answered with the straight route between its two points.
package com.akexorcist.googledirection;

import com.akexorcist.googledirection.request.DirectionRequest;

public final class GoogleDirection {
    private GoogleDirection() {
    }

    /** No server is asked, so the key is not needed. */
    public static DirectionRequest withServerKey(String serverKey) {
        return new DirectionRequest();
    }
}
