/*
 * Wraps a piece of data together with a load status and an optional message, for reporting the
 * progress of a load. The success, error and loading factory methods each fix the status; only
 * error fills in the message. Equality and hashing use status, data and message together.
 */
package app.network.resource;

import kotlin.jvm.internal.Intrinsics;

/**
 * A generic class that contains data and status about loading this data.
 */
public final class Resource<T> {
    public final LoadStatus status;
    public final T data;
    public final String message;

    public Resource(LoadStatus status, T data, String message) {
        // Status is required; data and message may be null.
        Intrinsics.checkNotNullParameter(status, "status");
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        // A success result carries the data and no message.
        return new Resource<>(LoadStatus.SUCCESS, data, null);
    }

    /**
     * An error carries its message; data is usually null.
     */
    public static <T> Resource<T> error(String message, T data) {
        return new Resource<>(LoadStatus.ERROR, data, message);
    }

    public static <T> Resource<T> loading(T data) {
        // Loading may carry partial or earlier data, or null.
        return new Resource<>(LoadStatus.LOADING, data, null);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Resource) {
                Resource<?> it = (Resource<?>) other;
                // Status is compared by reference, while data and message use null-aware equals.
                if (this.status == it.status && Intrinsics.areEqual(this.data, it.data) && Intrinsics.areEqual(this.message, it.message)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Follows the 31-multiplier chain over status, data and message, with a null part adding
        // 0.
        int statusHash = this.status.hashCode() * 31;
        T data = this.data;
        int upToData = (statusHash + (data == null ? 0 : data.hashCode())) * 31;
        String message = this.message;
        return upToData + (message != null ? message.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Resource(status=" + this.status + ", data=" + this.data + ", message=" + this.message + ")";
    }
}
