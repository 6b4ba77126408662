/*
 * Requests the red point count through RedPointCountApi and passes the result to the caller's
 * callback, turning an empty success into a failure.
 */
package app.emoji;

import com.pelrotia.zhiqiu.common.api.RedPointCountApi;
import com.pelrotia.zhiqiu.common.entity.RedPointCountEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.exception.MessageHelper;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;

public class RedPointCountLoader {
    /**
     * The holder class keeps one shared instance, created when the holder is first accessed.
     */
    public static final class SingletonHolder {
        public static final RedPointCountLoader INSTANCE = new RedPointCountLoader();
    }

    public void fetchRedPointCount(ResponseCallback<ResponseData<RedPointCountEntity>> callback) {
        // Each call builds its own request with the application context.
        ApiRequest request = RequestFactory.create(ViewUtils.appContext);
        request.api(new RedPointCountApi());
        request.request(new ResponseCallback<ResponseData<RedPointCountEntity>>() {
            @Override public void onFail(Exception e) {
                callback.onFail(e);
            }

            @Override public void onSucceed(ResponseData<RedPointCountEntity> reqResult) {
                // A success with no response or no data is sent to onFail with a MessageHelper, so
                // onSucceed only receives a response whose data was non-null.
                if (reqResult == null || reqResult.getData() == null) {
                    callback.onFail(new MessageHelper("请求失败"));
                } else {
                    callback.onSucceed(reqResult);
                }
            }
        });
    }
}
