package app.chat.listeners;

import android.net.Uri;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import kotlin.jvm.internal.Intrinsics;

import com.prirara.wafierplus.ui.chat.ChatPage;

import java.io.File;
import java.util.Objects;

/**
 * Runs when a storage upload task completes. It asks storageRef.getDownloadUrl() for a Uri task and passes that
 * result, with the file, creation time and page, to AudioUploadSuccessListener.
 */
public final class FileUploadListener implements OnCompleteListener<UploadTask.TaskSnapshot> {
    public final StorageReference storageRef;

    public final File file;

    public final long createdAt;

    public final ChatPage chatPage;

    @Override
    public void onComplete(Task<UploadTask.TaskSnapshot> task) {
        Intrinsics.checkNotNullParameter(task, "p0");
        Task<Uri> uploadUrlTask = storageRef.getDownloadUrl();
        File file = this.file;
        long createdAt = this.createdAt;
        ChatPage chatPage = this.chatPage;
        AudioUploadSuccessListener listener = new AudioUploadSuccessListener(this, file, createdAt, chatPage);
        Task<Uri> castTask = uploadUrlTask;
        Objects.requireNonNull(castTask);
        castTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public FileUploadListener(StorageReference storageRef, File file, long createdAt, ChatPage chatPage) {
        this.storageRef = storageRef;
        this.file = file;
        this.createdAt = createdAt;
        this.chatPage = chatPage;
    }
}
