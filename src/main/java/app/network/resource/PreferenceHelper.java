package app.network.resource;

import android.content.Context;

public class PreferenceHelper {
    public static PreferenceHelper instance;
    public Context context;
    public com.android.volley.RequestQueue sharedPreferences;

    public PreferenceHelper(Context context) {
        this.context = context;
        // The field is null in every new object, so preferences are loaded on each construction.
        if (sharedPreferences == null) {
            sharedPreferences = com.android.volley.toolbox.Volley.newRequestQueue(context.getApplicationContext());
        }
        sharedPreferences = sharedPreferences;
    }
}
