/*
 * On a successful profile response, caches the user in the shared manager first and then passes it
 * to the optional result callback.
 */
package lib.app.core.business.im.user;

import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.callback.ResponseCallback;
import app.config.dialog.Dialogs.ResultCallback;

/**
 * Profile request callback: stores the loaded profile in the {@link UserInfoManager} and hands it
 * on.
 */
public class UserInfoCallback extends ResponseCallback<ResponseData<SimpleUserInfo>> {

    public final UserInfoManager manager;
    public final ResultCallback<SimpleUserInfo> callback;

    public UserInfoCallback(UserInfoManager manager, ResultCallback<SimpleUserInfo> callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSucceed(ResponseData<SimpleUserInfo> response) {
        SimpleUserInfo info = response == null ? null : response.getData();
        // A missing response or empty data stops here: nothing is cached and the callback is not
        // called.
        if (info == null) {
            return;
        }
        // Stored before the callback runs, so code it triggers can read the profile back from the
        // manager.
        manager.put(info);
        if (callback != null) {
            callback.onResult(info);
        }
    }
}
