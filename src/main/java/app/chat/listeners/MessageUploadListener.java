package app.chat.listeners;

import android.net.Uri;

import b.j.a.b.p.l0;
import b.j.b.g0.e0;
import b.j.b.g0.z;

import c.x.c.j_2;

import com.prirara.wafierplus.ui.chat.ChatPage;

import java.util.Objects;

/**
 * Runs when an upload completes. It asks storageRef.f() for a Uri task and passes the result, with
 * the text and page, to ImageUploadSuccessListenerB.
 */
public final class MessageUploadListener implements b.j.a.b.p.f_2<e0.b_2> {
    public final z storageRef;

    public final String text;

    public final ChatPage chatPage;

    @Override
    public void onComplete(b.j.a.b.p.l_2<e0.b_2> task) {
        j_2.e(task, "p0");
        b.j.a.b.p.l_2<Uri> uploadUrlTask = storageRef.f();
        String text = this.text;
        ChatPage chatPage = this.chatPage;
        ImageUploadSuccessListenerB listener = new ImageUploadSuccessListenerB(this, text, chatPage);
        // Same cast rule: a task that is not an l0 throws ClassCastException.
        l0 castTask = (l0) uploadUrlTask;
        Objects.requireNonNull(castTask);
        castTask.h(b.j.a.b.p.n_2.a, listener);
    }

    public MessageUploadListener(z storageRef, String text, ChatPage chatPage) {
        this.storageRef = storageRef;
        this.text = text;
        this.chatPage = chatPage;
    }
}
