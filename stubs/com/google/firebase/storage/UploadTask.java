// Stand-in for Firebase Storage's UploadTask: the copy is made when the upload is asked for, and the
// task completes with it.
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    UploadTask() {
    }

    void finish(Exception failure) {
        complete(failure == null ? new TaskSnapshot() : null, failure);
    }

    public class TaskSnapshot {
        TaskSnapshot() {
        }
    }
}
