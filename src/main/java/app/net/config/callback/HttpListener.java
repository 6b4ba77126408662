/*
 * Same as ResponseCallback with no extra behaviour; constructors forward showToast, false when
 * omitted.
 */
package app.net.config.callback;

/**
 * 请求回调 (same as {@link ResponseCallback}).
 */
public abstract class HttpListener<T> extends ResponseCallback<T> {

    public HttpListener() {
        super();
    }

    public HttpListener(boolean showToast) {
        super(showToast);
    }
}
