package app.network;

import c.x.c.j_2;

/**
 * Holds the ApiService it is given and builds none itself.
 */
public final class ApiRepository {
    public final ApiService apiHelper;

    public ApiRepository(ApiService apiHelper) {
        j_2.e(apiHelper, "apiHelper");
        this.apiHelper = apiHelper;
    }
}
