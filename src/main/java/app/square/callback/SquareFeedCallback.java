/*
 * Turns a network response into a single callback value: the response's data when both the
 * response and its data are present, otherwise null, and null on failure too, so the callback gets
 * exactly one call per outcome.
 */
package app.square.callback;

import com.pelrotia.zhiqiu.business.community.mvp.presenter.CommunitySquarePresenter;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.net.config.callback.ResponseCallback;
import app.net.config.exception.MessageHelper;

public class SquareFeedCallback extends ResponseCallback<ResponseData> {

    public final SingleCallback callback;

    public SquareFeedCallback(Object owner, SingleCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSucceed(ResponseData data) {
        if (data != null && data.getData() != null) {
            callback.accept(data.getData());
        } else {
            new MessageHelper("");
            callback.accept(null);
        }
    }

    @Override
    public void onFail(Exception e) {
        // Failure is reported the same way as an empty response.
        callback.accept(null);
    }
}
