package app.chat.listeners;

import android.net.Uri;

import b.j.a.b.p.l0;
import b.j.b.g0.e0;
import b.j.b.g0.z;

import c.x.c.j_2;

import com.prirara.wafierplus.ui.chat.ChatPage;

import java.io.File;
import java.util.Objects;

/**
 * Runs when a storage upload task completes. It asks storageRef.f() for a Uri task and passes that
 * result, with the file, creation time and page, to AudioUploadSuccessListener.
 */
public final class FileUploadListener implements b.j.a.b.p.f_2<e0.b_2> {
    public final z storageRef;

    public final File file;

    public final long createdAt;

    public final ChatPage chatPage;

    @Override
    public void onComplete(b.j.a.b.p.l_2<e0.b_2> task) {
        j_2.e(task, "p0");
        b.j.a.b.p.l_2<Uri> uploadUrlTask = storageRef.f();
        File file = this.file;
        long createdAt = this.createdAt;
        ChatPage chatPage = this.chatPage;
        AudioUploadSuccessListener listener = new AudioUploadSuccessListener(this, file, createdAt, chatPage);
        // The cast ties this code to l0, so any other l_2 implementation throws ClassCastException
        // here.
        l0 castTask = (l0) uploadUrlTask;
        Objects.requireNonNull(castTask);
        castTask.h(b.j.a.b.p.n_2.a, listener);
    }

    public FileUploadListener(z storageRef, File file, long createdAt, ChatPage chatPage) {
        this.storageRef = storageRef;
        this.file = file;
        this.createdAt = createdAt;
        this.chatPage = chatPage;
    }
}
