package app.repository;

import app.network.ApiRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Application data repository that holds the API repository.
 */
public final class AppRepository {
    /**
     * Holds the same repository instance the caller passed in.
     */
    public final ApiRepository apiRepository;

    public AppRepository(ApiRepository apiRepository) {
        super();
        Intrinsics.checkNotNullParameter(apiRepository, "apiRepository");
        this.apiRepository = apiRepository;
    }
}
