// Stand-in for Firebase Cloud Messaging: the device token is made once per install and kept in the
// app's SharedPreferences.
package com.google.firebase.messaging;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        TaskCompletionSource<String> token = new TaskCompletionSource<>();
        try {
            SharedPreferences preferences = FirebaseApp.getInstance().getApplicationContext()
                    .getSharedPreferences("com.google.firebase.messaging", 0);
            synchronized (this) {
                String value = preferences.getString("token", null);
                if (value == null) {
                    // The token is a random UUID kept on the device and is returned already
                    // complete, while the real token comes from the FCM servers asynchronously.
                    value = UUID.randomUUID().toString().replace("-", "");
                    preferences.edit().putString("token", value).apply();
                }
                token.setResult(value);
            }
        } catch (IllegalStateException e) {
            token.setException(e);
        }
        return token.getTask();
    }
}
