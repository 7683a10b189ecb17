package app.chat.listeners;

import android.util.Log;

import b.j.a.b.p.g_2;

import c.x.c.j_2;

import com.prirara.wafierplus.ui.chat.ChatPage;

/**
 * Shared instance. A failed image upload is only logged, with the same text the audio and video
 * loggers use.
 */
public final class ImageUploadFailureLogger implements g_2 {
    public static final ImageUploadFailureLogger INSTANCE = new ImageUploadFailureLogger();

    public ImageUploadFailureLogger() {
    }

    @Override
    public final void c(Exception exception) {
        ChatPage.Companion companion = ChatPage.Companion;
        j_2.e(exception, "e");
        Log.e("Upload fail", j_2.j("onFailure sendFileFirebase ", exception.getMessage()));
    }
}
