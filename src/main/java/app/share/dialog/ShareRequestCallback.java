/*
 * A response callback whose success handler casts the delivered data to ResponseData.
 */
package app.share.dialog;

import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.callback.ResponseCallback;

public final class ShareRequestCallback extends ResponseCallback {
    @Override
    public void onSucceed(Object data) {
        ResponseData responseData = (ResponseData) data;
    }
}
