package app.core;

/**
 * Callback invoked only on success; failures are not routed through it.
 * {@link #accept} is the one method to implement; the other names call it.
 */
public interface SingleCallback<T> {
    void accept(T data);

    default void onSuccess(T data) {
        accept(data);
    }

    default void onResult(T data) {
        accept(data);
    }

    default void call(T data) {
        accept(data);
    }

    default void onCall(T data) {
        accept(data);
    }

    default void onStatusChanged(T data) {
        accept(data);
    }
}
