/*
 * Handles the reply to the avatar profile update. On success it shows a saved toast and writes the
 * returned user info into the session's user store. The callback given to the constructor is not
 * stored.
 */
package app.avatar.upload;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.common.misc.SessionUtils;
import app.net.config.upload.UploadCallback;
import app.net.config.callback.ResponseCallback;
import app.util.ToastUtils;

public class SaveUserInfoCallback extends ResponseCallback<ResponseData<SimpleUserInfo>> {

  public SaveUserInfoCallback(UploadCallback callback) {
    super();
  }

  @Override
  public void onSucceed(ResponseData<SimpleUserInfo> info) {
    ToastUtils.showToast(R.string.saved_successfully);

    // 成功时保存到缓存
    SessionUtils.getConfig()
        .getUserStore()
        .updateUserInfo(info.getData());
  }

}
