/*
 * Holds the ApiService used for network calls; passing a null service fails at construction with a
 * NullPointerException.
 */
package app.network;

import kotlin.jvm.internal.Intrinsics;

public final class ApiRepository {
    public final ApiService apiService;

    public ApiRepository(ApiService apiService) {
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        this.apiService = apiService;
    }
}
