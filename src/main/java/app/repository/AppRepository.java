package app.repository;

import app.network.ApiRepository;

import c.x.c.j_2;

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
        j_2.e(appApiHelper, "appApiHelper");
        this.apiHelper = appApiHelper;
    }
}
