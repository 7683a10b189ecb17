package app.async;

import android.os.Handler;

/** Stand-in for the payment SDK's task runner: runs the task's call() and posts its outcome to the handler. */
public class TaskRunnable<T> implements Runnable {
    private final Handler handler;
    private final AsyncTaskBase<T> task;

    public TaskRunnable(Handler handler, AsyncTaskBase<T> task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void run() {
        try {
            T result = task.call();
            handler.post(() -> task.onResult(result));
        } catch (Exception e) {
            handler.post(() -> task.onError(e));
        }
    }
}
