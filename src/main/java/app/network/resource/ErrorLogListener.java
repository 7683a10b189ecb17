/*
 * Handles Volley request errors by ignoring the error details and writing one fixed info-level log
 * line. The shared INSTANCE keeps no state, so it can be reused freely.
 */
package app.network.resource;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class ErrorLogListener implements Response.ErrorListener {
    public static final ErrorLogListener INSTANCE = new ErrorLogListener();

    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.i("NOTIFICATION TAG", "onErrorResponse: Didn't work");
    }
}
