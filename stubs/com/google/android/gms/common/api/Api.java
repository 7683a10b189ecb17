// Stand-in for Play services' Api (Google's services are not here): an API that a client is built
// with.
package com.google.android.gms.common.api;

public final class Api<O extends Api.ApiOptions> {
    public Api() {
    }

    public interface ApiOptions {
        final class NoOptions implements ApiOptions {
        }
    }
}
