package app.repository;

import app.network.ApiRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Application data repository that holds the API helper.
 */
public final class AppRepository {
    /**
     * Holds the same helper instance the caller passed in.
     */
    public final ApiRepository apiHelper;

    public AppRepository(ApiRepository appApiHelper) {
        super();
        Intrinsics.checkNotNullParameter(appApiHelper, "appApiHelper");
        this.apiHelper = appApiHelper;
    }
}
