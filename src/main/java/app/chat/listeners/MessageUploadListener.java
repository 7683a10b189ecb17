package app.chat.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.ui.chat.ChatPage;

import java.util.Objects;

/**
 * Runs when an upload completes. It asks storageRef.getDownloadUrl() for a Uri task and passes the result, with
 * the text and page, to ImageUploadSuccessListenerB.
 */
public final class MessageUploadListener implements OnCompleteListener<UploadTask.TaskSnapshot> {
    public final StorageReference storageRef;

    public final String text;

    public final ChatPage chatPage;

    @Override
    public void onComplete(Task<UploadTask.TaskSnapshot> task) {
        Intrinsics.checkNotNullParameter(task, "p0");
        Task<Uri> uploadUrlTask = storageRef.getDownloadUrl();
        String text = this.text;
        ChatPage chatPage = this.chatPage;
        ImageUploadSuccessListenerB listener = new ImageUploadSuccessListenerB(this, text, chatPage);
        Task<Uri> castTask = uploadUrlTask;
        Objects.requireNonNull(castTask);
        castTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public MessageUploadListener(StorageReference storageRef, String text, ChatPage chatPage) {
        this.storageRef = storageRef;
        this.text = text;
        this.chatPage = chatPage;
    }
}
