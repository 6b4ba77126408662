/*
 * Adapts a network response callback to a SingleCallback: on success it calls the wrapped callback
 * with null and skips the call when no callback was given.
 */
package app.main.module.business.shop.support;

import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.net.config.callback.ResponseCallback;

public final class SuccessCallback extends ResponseCallback {

    public final SingleCallback callback;

    public SuccessCallback(SingleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(Object data) {
        ResponseData responseData = (ResponseData) data;
        if (callback != null) callback.accept(null);
    }

}
