/*
 * Handles successful Volley JSON responses by logging the whole response object at info level. The
 * single shared INSTANCE keeps no state, so one object can serve any number of requests.
 */
package app.network.resource;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

public final class NotificationResponseListener implements Response.Listener<JSONObject> {
    public static final NotificationResponseListener INSTANCE = new NotificationResponseListener();

    @Override
    public final void onResponse(JSONObject response) {
        Log.i("NOTIFICATION TAG", "onResponse: " + response);
    }
}
