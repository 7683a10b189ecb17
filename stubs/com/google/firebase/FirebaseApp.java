// Stand-in for Firebase's FirebaseApp: keeps the application context of the latest initializeApp for the
// other Firebase stand-ins.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.database.FirebaseDatabase;

public class FirebaseApp {
    private static FirebaseApp instance;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        // Each call replaces the app and empties the in-memory database, while the real
        // initializeApp(Context) returns an existing default app instead.
        instance = new FirebaseApp(context.getApplicationContext());
        FirebaseDatabase.restart();
        return instance;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process");
        }
        return instance;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
