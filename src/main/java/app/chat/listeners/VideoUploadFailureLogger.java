package app.chat.listeners;

import android.util.Log;

import b.j.a.b.p.g_2;

import c.x.c.j_2;

import com.prirara.wafierplus.ui.chat.ChatPage;

/**
 * Shared instance. A failed video upload is only logged, with the same text the audio and image
 * loggers use.
 */
public final class VideoUploadFailureLogger implements g_2 {
    public static final VideoUploadFailureLogger INSTANCE = new VideoUploadFailureLogger();

    public VideoUploadFailureLogger() {
    }

    @Override
    public final void c(Exception exception) {
        ChatPage.Companion companion = ChatPage.Companion;
        j_2.e(exception, "e");
        Log.e("Upload fail", j_2.j("onFailure sendFileFirebase ", exception.getMessage()));
    }
}
