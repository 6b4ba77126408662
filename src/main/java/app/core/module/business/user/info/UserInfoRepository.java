/*
 * Fetches one user's profile through the app's request layer and passes it to a callback when the
 * server returns data. A single shared instance lives in Holder.
 */
package app.core.module.business.user.info;

import com.pelrotia.zhiqiu.business.home.api.UserProfilePageApi;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.core.SingleCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.request.ApiRequest;
import app.ui.util.ViewUtils;

/**
 * Loads a user's profile from the server (v1/account/profile/get).
 */
public class UserInfoRepository {

    /**
     * INSTANCE is created the first time Holder is used, and the class loader does that only once.
     */
    public static class Holder {
        public static final UserInfoRepository INSTANCE = new UserInfoRepository();
    }

    /**
     * Requests the profile of uid; callback gets it once the server answered with data.
     */
    public void requestUserInfo(String uid, SingleCallback<SimpleUserInfo> callback) {
        ApiRequest request = RequestFactory.with(ViewUtils.appContext);
        request.api(new UserProfilePageApi(uid));
        // Only onSucceed is handled, so the callback is never called when a request fails.
        request.request(new ResponseCallback<ResponseData<SimpleUserInfo>>() {
            @Override
            public void onSucceed(ResponseData<SimpleUserInfo> response) {
                SimpleUserInfo info = response == null ? null : response.getData();
                // A response without data, or a null callback, ends with no call.
                if (info != null && callback != null) {
                    callback.accept(info);
                }
            }
        });
    }
}
