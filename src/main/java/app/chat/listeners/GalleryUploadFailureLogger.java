package app.chat.listeners;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared instance. A failed gallery upload is only logged, with the same text the audio and camera
 * loggers use.
 */
public final class GalleryUploadFailureLogger implements OnFailureListener {
    public static final GalleryUploadFailureLogger INSTANCE = new GalleryUploadFailureLogger();

    public GalleryUploadFailureLogger() {
    }

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(exception, "e");
        Log.e("Upload fail", Intrinsics.stringPlus("onFailure sendFileFirebase ", exception.getMessage()));
    }
}
