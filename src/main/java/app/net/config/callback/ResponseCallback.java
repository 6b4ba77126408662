package app.net.config.callback;

import android.text.TextUtils;
import android.widget.Toast;

import app.ui.util.ViewUtils;

/**
 * 请求回调: onSucceed gets the parsed envelope (ResponseData) on the main thread, onFail the
 * error. The type argument decides how the envelope's data is parsed.
 */
public abstract class ResponseCallback<T> {

    //失败时提示错误信息
    public final boolean showToast;

    public ResponseCallback() {
        this(false);
    }

    public ResponseCallback(boolean showToast) {
        this.showToast = showToast;
    }

    public abstract void onSucceed(T t);

    /**
     * Shows the error text as a toast when the callback was created with true.
     */
    public void onFail(Exception e) {
        if (!showToast || e == null || TextUtils.isEmpty(e.getMessage()) || ViewUtils.appContext == null) {
            return;
        }
        Toast.makeText(ViewUtils.appContext, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
