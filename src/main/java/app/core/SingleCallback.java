package app.core;

/**
 * Callback invoked only on success; failures are not routed through it.
 */
public interface SingleCallback<T> {
    void onSuccess(T data);
}
