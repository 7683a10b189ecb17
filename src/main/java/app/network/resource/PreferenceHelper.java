package app.network.resource;

import android.content.Context;

public class PreferenceHelper {
    public static PreferenceHelper instance;
    public Context context;
    public b.d.b.p_2 sharedPreferences;

    public PreferenceHelper(Context context) {
        this.context = context;
        // The field is null in every new object, so preferences are loaded on each construction.
        if (sharedPreferences == null) {
            sharedPreferences = g.p.i0.a.z(context.getApplicationContext());
        }
        sharedPreferences = sharedPreferences;
    }
}
