// Stand-in for Firebase Storage's StorageReference: a path under filesDir/storage; uploads copy into it
// and the download URL is the copy's file URI.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Unlike Firebase, whose uploads run in the background, putFile and putBytes here finish their
 * work before returning, so the task they give back is already complete.
 */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    private File file() {
        File root = new File(FirebaseApp.getInstance().getApplicationContext().getFilesDir(), "storage");
        return path.isEmpty() ? root : new File(root, path);
    }

    public StorageReference child(String pathString) {
        StringBuilder sb = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                sb.append(sb.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(sb.toString());
    }

    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask();
        try (InputStream in = FirebaseApp.getInstance().getApplicationContext().getContentResolver().openInputStream(uri)) {
            task.finish(upload(in));
        } catch (IOException | RuntimeException e) {
            task.finish(e);
        }
        return task;
    }

    public UploadTask putBytes(byte[] bytes) {
        UploadTask task = new UploadTask();
        try {
            task.finish(upload(new ByteArrayInputStream(bytes)));
        } catch (RuntimeException e) {
            task.finish(e);
        }
        return task;
    }

    /** Copies the stream into this reference's file; returns the failure, or null. */
    private Exception upload(InputStream in) {
        if (in == null) {
            return new FileNotFoundException("No data to upload to " + path);
        }
        File target = file();
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return null;
        } catch (IOException e) {
            return e;
        }
    }

    /**
     * A missing object fails the task with FileNotFoundException here, where Firebase fails it
     * with a StorageException.
     */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> url = new TaskCompletionSource<>();
        try {
            File file = file();
            if (file.isFile()) {
                url.setResult(Uri.fromFile(file));
            } else {
                url.setException(new FileNotFoundException("Object does not exist at location " + path));
            }
        } catch (IllegalStateException e) {
            url.setException(e);
        }
        return url.getTask();
    }
}
