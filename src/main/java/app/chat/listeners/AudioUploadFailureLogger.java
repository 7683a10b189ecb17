package app.chat.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared instance. A failed audio upload is only logged, with the same text the camera and gallery
 * loggers use.
 */
public final class AudioUploadFailureLogger implements OnFailureListener {
    public static final AudioUploadFailureLogger INSTANCE = new AudioUploadFailureLogger();

    public AudioUploadFailureLogger() {
    }

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "e");
        Log.e("Upload fail", Intrinsics.stringPlus("onFailure sendFileFirebase ", exception.getMessage()));
    }
}
