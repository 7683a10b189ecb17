// Stand-in for Play services' Auth (sign-in is not rebuilt): GOOGLE_SIGN_IN_API is the API handed to
// GoogleApiClient.Builder.addApi.
package com.google.android.gms.auth.api;

import com.google.android.gms.common.api.Api;

public final class Auth {
    private Auth() {
    }

    public static final Api<Api.ApiOptions.NoOptions> GOOGLE_SIGN_IN_API = new Api<>();
}
