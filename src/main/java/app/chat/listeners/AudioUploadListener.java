/*
 * Chains a finished storage upload to a lookup of its download URL. When the upload task
 * completes, onComplete asks the same storage reference for its URL. It then registers
 * AudioUploadSuccessListener to receive that URL on the main thread, giving it this listener, the
 * file, its duration and the chat page. All four fields are final, set once in the constructor and
 * only read afterward.
 */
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

/**
 * Runs when a storage upload task completes. It asks storageRef.getDownloadUrl() for a Uri task and passes that
 * result, with the file, duration and page, to AudioUploadSuccessListener.
 */
public final class AudioUploadListener implements OnCompleteListener<UploadTask.TaskSnapshot> {
    public final StorageReference storageRef;

    public final File file;

    public final long duration;

    public final ChatPage chatPage;

    @Override
    public void onComplete(Task<UploadTask.TaskSnapshot> task) {
        // The completed task is only null-checked, and its outcome is not read before the URL is
        // requested.
        Intrinsics.checkNotNullParameter(task, "p0");
        Task<Uri> downloadUrlTask = storageRef.getDownloadUrl();
        AudioUploadSuccessListener listener = new AudioUploadSuccessListener(this, file, duration, chatPage);
        downloadUrlTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public AudioUploadListener(StorageReference storageRef, File file, long duration, ChatPage chatPage) {
        this.storageRef = storageRef;
        this.file = file;
        this.duration = duration;
        this.chatPage = chatPage;
    }
}
