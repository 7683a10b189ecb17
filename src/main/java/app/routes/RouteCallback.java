/*
 * Receives either a parsed directions response or the failure that stopped one.
 */
package app.routes;

import app.routes.response.DirectionsResponse;

public interface RouteCallback {
    void onSuccess(DirectionsResponse response);
    void onError(Throwable throwable);
}
