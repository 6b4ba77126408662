/*
 * Turns a network response into a single-value callback. The listener receives the response
 * payload, or null when the request fails, the response is null or it carries no payload.
 */
package app.tomato.callback;

import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.net.config.callback.ResponseCallback;

public final class DataCallback extends ResponseCallback {
    public final SingleCallback listener;

    public DataCallback(SingleCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onFail(Exception exception) {
        listener.accept(null);
    }

    @Override
    public void onSucceed(Object response) {
        ResponseData data = (ResponseData) response;
        if (data != null && data.getData() != null) {
            listener.accept(data.getData());
        } else {
            listener.accept(null);
        }
    }
}
