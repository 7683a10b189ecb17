/*
 * Retrofit interface with one GET call to the directions/json path, resolved against the base URL
 * of whatever Retrofit instance creates it, with each argument sent as one query parameter.
 */
package app.routes.api;

import app.routes.response.DirectionsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DirectionsApi {

    /**
     * Retrofit leaves out a query parameter whose argument is null, so unset options are not sent;
     * alternatives is a primitive and is always sent as true or false.
     */
    @GET("directions/json")
    Call<DirectionsResponse> fetchDirections(
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("waypoints") String waypoints,
            @Query("mode") String mode,
            @Query("departure_time") String departureTime,
            @Query("language") String language,
            @Query("units") String units,
            @Query("avoid") String avoid,
            @Query("transit_mode") String transitMode,
            @Query("traffic_model") String trafficModel,
            @Query("transit_routing_preference") String transitRoutingPreference,
            @Query("alternatives") boolean alternatives,
            @Query("key") String apiKey
    );

}
