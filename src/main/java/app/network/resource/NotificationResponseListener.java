package app.network.resource;

import android.util.Log;

import b.d.b.q_2;

import org.json.JSONObject;

public final class NotificationResponseListener implements q_2.b_2 {
    /**
     * Holds no state, so one shared instance serves every request.
     */
    public static final NotificationResponseListener INSTANCE = new NotificationResponseListener();

    @Override
    public final void onResponse(Object response) {
        Log.i("NOTIFICATION TAG", "onResponse: " + (JSONObject) response);
    }
}
