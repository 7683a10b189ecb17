// Stand-in for Play services' Auth (sign-in is not rebuilt): e is the name callers use for the API
// handed to GoogleApiClient.Builder.addApi (most likely GOOGLE_SIGN_IN_API).
package com.google.android.gms.auth.api;

import com.google.android.gms.common.api.Api;

public final class Auth {
    private Auth() {
    }

    public static final Api<Api.ApiOptions.NoOptions> e = new Api<>();
}
