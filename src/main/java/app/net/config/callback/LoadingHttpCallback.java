package app.net.config.callback;

/**
 * 请求回调 (same as {@link ResponseCallback}), usually created with true so failures show a toast.
 */
public abstract class LoadingHttpCallback<T> extends ResponseCallback<T> {

    public LoadingHttpCallback() {
        super();
    }

    public LoadingHttpCallback(boolean showToast) {
        super(showToast);
    }
}
