package app.network;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the ApiService it is given and builds none itself.
 */
public final class ApiRepository {
    public final ApiService apiHelper;

    public ApiRepository(ApiService apiHelper) {
        Intrinsics.checkNotNullParameter(apiHelper, "apiHelper");
        this.apiHelper = apiHelper;
    }

    /**
     * The same service as apiHelper, under the name the view model's requests use.
     */
    public ApiService getApiService() {
        return apiHelper;
    }
}
