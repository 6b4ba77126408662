/*
 * Response callback that shows a subscribe-success toast when built with true and an
 * unsubscribe-success toast when built with false; the response payload is ignored.
 */
package app.common.misc;

import com.pelrotia.zhiqiu.R;

import app.net.config.callback.ResponseCallback;
import app.util.ToastUtils;

public final class ToastResultCallback extends ResponseCallback {

    public final boolean success;

    public ToastResultCallback(boolean success) {
        this.success = success;
    }

    @Override
    public void onSucceed(Object o) {
        if (success) {
            ToastUtils.show(R.string.subscribe_success);
        } else {
            ToastUtils.show(R.string.unsubscribe_success);
        }
    }
}
