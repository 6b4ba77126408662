/*
 * After a successful save response, stores the returned user info through the session's user
 * manager. Failures use ResponseCallback's own handling.
 */
package app.setting.click;

import com.pelrotia.zhiqiu.business.setting.activity.UserBackgroundActivity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.common.misc.SessionUtils;
import app.net.config.callback.ResponseCallback;

public class UserBackgroundSaveCallback extends ResponseCallback<ResponseData> {

    public UserBackgroundSaveCallback(Object saveTask) {
    }


    @Override
    public void onSucceed(ResponseData data) {
        // data.getData() must be a SimpleUserInfo, or the cast throws.
        SessionUtils.getConfig().getUserManager().updateUserInfo((SimpleUserInfo) data.getData());
    }
}
