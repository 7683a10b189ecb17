package app.routes.api;

import app.routes.response.DirectionsResponse;

import q.d;
import app.codec.annotations.f_2;
import app.codec.annotations.t;

/**
 * Each tag string is fixed by its annotation, so renaming a Java parameter leaves it unchanged.
 * alternatives is the only non-String argument.
 */
public interface DirectionsApi {

    @f_2("directions/json")
    d<DirectionsResponse> fetchDirections(
            @t("origin") String origin,
            @t("destination") String destination,
            @t("waypoints") String waypoints,
            @t("mode") String mode,
            @t("departure_time") String departureTime,
            @t("language") String language,
            @t("units") String units,
            @t("avoid") String avoid,
            @t("transit_mode") String transitMode,
            @t("traffic_model") String trafficModel,
            @t("transit_routing_preference") String transitRoutingPreference,
            @t("alternatives") boolean alternatives,
            @t("key") String apiKey
    );

}
