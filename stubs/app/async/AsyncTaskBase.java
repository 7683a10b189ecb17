package app.async;

/**
 * Stand-in for the payment SDK's background task: call() runs on a worker thread, then onResult or
 * onError runs where TaskRunnable posts it.
 */
public abstract class AsyncTaskBase<T> {
    public abstract T call() throws Exception;

    public void onResult(T result) {
    }

    public void onError(Exception exception) {
    }
}
