/*
 * Adapts Retrofit's Callback for a directions call to a RouteCallback: a received response is
 * passed to onSuccess, and a network or conversion failure is passed to onError, each only when a
 * listener was given.
 */
package app.routes.request;

import app.routes.RouteCallback;
import app.routes.response.DirectionsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DirectionsCallback implements Callback<DirectionsResponse> {
    public final RouteCallback listener;

    public DirectionsCallback(RouteRequest request, RouteCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
        // Any HTTP response reaches onSuccess whatever its status code; for a non-2xx status
        // Retrofit's body() is null.
        if (listener != null) {
            listener.onSuccess(response.body());
        }
    }

    @Override
    public void onFailure(Call<DirectionsResponse> call, Throwable throwable) {
        if (listener != null) {
            listener.onError(throwable);
        }
    }
}
