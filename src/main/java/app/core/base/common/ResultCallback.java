package app.core.base.common;

/**
 * Outcome of a request: the data (null on failure) and a message (empty on success).
 */
public interface ResultCallback<T, E> {
    void onResult(T data, E message);
}
