// Stand-in for Lingver (com.github.YarikSOffice:lingver, not served): sets the locale of the app's and each
// activity's resources configuration, and the default locale.
package com.yariksoffice.lingver;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

public final class Lingver {
    private static Lingver instance;
    private Locale locale;

    private Lingver() {
    }

    /** Sets language as the app's locale, and keeps every activity created later in it. */
    public static Lingver init(Application application, String defaultLanguage) {
        Lingver lingver = new Lingver();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                update(activity, lingver.locale);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        lingver.setLocale(application, defaultLanguage);
        instance = lingver;
        return lingver;
    }

    public static Lingver getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Lingver.init was not called");
        }
        return instance;
    }

    /** Sets language as the locale of context, of the app and the default one. */
    public void setLocale(Context context, String language) {
        locale = new Locale(language);
        Locale.setDefault(locale);
        update(context, locale);
        update(context.getApplicationContext(), locale);
    }

    private static void update(Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
