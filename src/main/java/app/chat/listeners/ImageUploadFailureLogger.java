package app.chat.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared instance. A failed image upload is only logged, with the same text the audio and video
 * loggers use.
 */
public final class ImageUploadFailureLogger implements OnFailureListener {
    public static final ImageUploadFailureLogger INSTANCE = new ImageUploadFailureLogger();

    public ImageUploadFailureLogger() {
    }

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "e");
        Log.e("Upload fail", Intrinsics.stringPlus("onFailure sendFileFirebase ", exception.getMessage()));
    }
}
