package app.network.resource;

import android.content.Context;

public class PreferenceHelper {
    public static PreferenceHelper instance;
    public Context context;
    public com.android.volley.RequestQueue requestQueue;

    public PreferenceHelper(Context context) {
        this.context = context;
        // The field is null in every new object, so a queue is built on each construction.
        if (requestQueue == null) {
            requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(context.getApplicationContext());
        }
    }
}
