package app.chat.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared instance. A failed camera upload is only logged, with the same text the audio and gallery
 * loggers use.
 */
public final class CameraUploadFailureLogger implements OnFailureListener {
    public static final CameraUploadFailureLogger INSTANCE = new CameraUploadFailureLogger();

    public CameraUploadFailureLogger() {
    }

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "e");
        Log.e("Upload fail", Intrinsics.stringPlus("onFailure sendFileFirebase ", exception.getMessage()));
    }
}
