package app.network.resource;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A push message to the receiver's device token: POSTs the body to the FCM send endpoint with the
 * server key. The system properties app.fcm.url and app.fcm.key, read once, point it elsewhere.
 */
public final class FcmPushRequest extends JsonObjectRequest {
    public static final String FCM_URL = System.getProperty("app.fcm.url");
    public static final String SERVER_KEY = System.getProperty("app.fcm.key", "");

    public FcmPushRequest(JSONObject body, String url, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.POST, FCM_URL != null ? FCM_URL : url, body, listener, errorListener);
    }

    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", "key=" + SERVER_KEY);
        headers.put("Content-Type", "application/json");
        return headers;
    }
}
