/*
 * Adapts a ResponseCallback to a SingleCallback that receives a boolean: false after a failed
 * request, and true after a successful one, which also toasts the response's message.
 */
package app.common.misc;

import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.net.config.callback.ResponseCallback;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;

public final class BooleanResultCallback extends ResponseCallback {
    public final SingleCallback callback;

    public BooleanResultCallback(SingleCallback cb) {
        this.callback = cb;
    }

    @Override
    public void onFail(Exception e) {
        super.onFail(e);
        callback.accept(false);
    }

    @Override
    public void onSucceed(Object o) {
        // The result is cast to ResponseData, and its errorMsg is shown through safeText even
        // though the request succeeded.
        ToastUtils.show(ViewUtils.safeText(((ResponseData) o).getErrorMsg()));
        callback.accept(true);
    }

}
