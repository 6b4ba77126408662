/*
 * Network response callback that passes the challenge-check flag to its superclass. It hands the
 * listener the raw payload on success, or null after the superclass has handled a failure.
 */
package app.tomato.callback;

import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.net.config.callback.ResponseCallback;

public final class FlaggedDataCallback extends ResponseCallback {
    public final SingleCallback listener;

    public FlaggedDataCallback(boolean isOpenCheckChallenge, SingleCallback listener) {
        super(isOpenCheckChallenge);
        this.listener = listener;
    }

    @Override
    public void onFail(Exception exception) {
        super.onFail(exception);
        listener.accept(null);
    }

    @Override
    public void onSucceed(Object response) {
        ResponseData data = (ResponseData) response;
        // The payload is passed as is, so the listener can still receive null here.
        listener.accept(data.getData());
    }
}
