package app.chat.listeners;

import android.util.Log;

import b.j.a.b.p.g_2;

import c.x.c.j_2;

import com.prirara.wafierplus.ui.chat.ChatPage;

/**
 * Shared instance. A failed audio upload is only logged, with the same text the image and video
 * loggers use.
 */
public final class AudioUploadFailureLogger implements g_2 {
    public static final AudioUploadFailureLogger INSTANCE = new AudioUploadFailureLogger();

    public AudioUploadFailureLogger() {
    }

    @Override
    public final void c(Exception exception) {
        ChatPage.Companion companion = ChatPage.Companion;
        j_2.e(exception, "e");
        Log.e("Upload fail", j_2.j("onFailure sendFileFirebase ", exception.getMessage()));
    }
}
