package app.chat.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared instance. A failed video upload is only logged, with the same text the audio and image
 * loggers use.
 */
public final class VideoUploadFailureLogger implements OnFailureListener {
    public static final VideoUploadFailureLogger INSTANCE = new VideoUploadFailureLogger();

    public VideoUploadFailureLogger() {
    }

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "e");
        Log.e("Upload fail", Intrinsics.stringPlus("onFailure sendFileFirebase ", exception.getMessage()));
    }
}
