package app.network.resource;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * Posts a push message body as JSON to the given messaging endpoint.
 */
public final class FcmPushRequest extends JsonObjectRequest {
    public FcmPushRequest(JSONObject body, String url, Response.Listener<JSONObject> listener,
                          Response.ErrorListener errorListener) {
        super(Request.Method.POST, url, body, listener, errorListener);
    }
}
