/*
 * Adds nothing to ResponseCallback; both constructors forward unchanged, defaulting to no failure
 * toast.
 */
package app.net.config.callback;

/**
 * 请求回调 (same as {@link ResponseCallback}).
 */
public abstract class HttpCallback<T> extends ResponseCallback<T> {

    public HttpCallback() {
        super();
    }

    public HttpCallback(boolean showToast) {
        super(showToast);
    }
}
