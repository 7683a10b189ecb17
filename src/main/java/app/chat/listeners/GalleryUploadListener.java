/*
 * Chains a finished storage upload to a lookup of its download URL. onComplete requests the URL
 * from the storage reference it was built with. It then hands GalleryUploadSuccessListener this
 * listener, the name and the chat page, and registers it to run on the main thread. The fields are
 * final and are only read after construction.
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

/**
 * Runs when an upload completes. It asks storageRef.getDownloadUrl() for a Uri task and passes the result, with
 * the name and page, to GalleryUploadSuccessListener.
 */
public final class GalleryUploadListener implements OnCompleteListener<UploadTask.TaskSnapshot> {
    public final StorageReference storageRef;

    public final String name;

    public final ChatPage chatPage;

    @Override
    public void onComplete(Task<UploadTask.TaskSnapshot> task) {
        // A null task throws here, reported under the name p0. Otherwise the task's outcome is not
        // read before the URL is requested.
        Intrinsics.checkNotNullParameter(task, "p0");
        Task<Uri> downloadUrlTask = storageRef.getDownloadUrl();
        GalleryUploadSuccessListener listener = new GalleryUploadSuccessListener(this, name, chatPage);
        downloadUrlTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public GalleryUploadListener(StorageReference storageRef, String name, ChatPage chatPage) {
        this.storageRef = storageRef;
        this.name = name;
        this.chatPage = chatPage;
    }
}
