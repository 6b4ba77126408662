/*
 * Turns an API response into a plain completion signal: success and failure both call the wrapped
 * SingleCallback with null, so the receiver learns only that the request ended, not its outcome or
 * data.
 */
package app.common.misc;

import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.net.config.callback.ResponseCallback;

public final class ApiResultCallback extends ResponseCallback<ResponseData<Object>> {
    public final SingleCallback callback;

    public ApiResultCallback(SingleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(ResponseData<Object> responseData) {
        this.callback.accept((Object)null);
    }

    @Override
    public void onFail(Exception exception) {
        this.callback.accept((Object)null);
    }
}
