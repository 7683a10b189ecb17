// Stand-in for Firebase Crashlytics: the app only asks for the instance, and nothing is reported
// (the one-letter member is the name the app's caller uses).
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public static FirebaseCrashlytics a() {
        return getInstance();
    }
}
