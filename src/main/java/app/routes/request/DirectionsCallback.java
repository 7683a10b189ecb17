package app.routes.request;

import app.routes.RouteCallback;
import app.routes.response.DirectionsResponse;

import q.d;
import q.f_2;
import q.y;

/**
 * Each outcome is passed on as received.
 */
public class DirectionsCallback implements f_2<DirectionsResponse> {
    public final RouteCallback listener;

    public DirectionsCallback(RouteRequest request, RouteCallback listener) {
        this.listener = listener;
    }

    @Override
    public void a(d<DirectionsResponse> call, y<DirectionsResponse> response) {
        // With no listener, the result is dropped and nothing is thrown.
        if (listener != null) {
            listener.onSuccess(response.b);
        }
    }

    @Override
    public void b(d<DirectionsResponse> call, Throwable throwable) {
        if (listener != null) {
            listener.onError(throwable);
        }
    }
}
