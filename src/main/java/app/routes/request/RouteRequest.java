package app.routes.request;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class RouteRequest {
    public RouteOptions options;

    /**
     * origin, destination, waypoints and apiKey are copied. All other options keep their defaults:
     * null strings and false booleans.
     */
    public RouteRequest(String apiKey,
                        LatLng origin,
                        LatLng destination,
                        List<LatLng> waypoints) {
        options = new RouteOptions();
        options.apiKey = apiKey;
        options.origin = origin;
        options.destination = destination;
        options.waypoints = waypoints;
    }
}
