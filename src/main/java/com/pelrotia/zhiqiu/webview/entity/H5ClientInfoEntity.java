package com.pelrotia.zhiqiu.webview.entity;

import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.io.Serializable;

import app.common.misc.SessionUtils;
import app.json.GsonUtils;
import app.ui.util.ViewUtils;

/**
 * Answer to the page's "getClientInfo" call: the signed-in user and this device, as JSON.
 */
public class H5ClientInfoEntity implements Serializable {
    public String uid;
    public String nickName;
    public String avatar;
    public String deviceId;
    public String appVersion;

    /** The current client info as the JSON string handed back to the page. */
    public static String getCallbackData() {
        H5ClientInfoEntity entity = new H5ClientInfoEntity();
        entity.uid = SessionUtils.getUid2();
        SimpleUserInfo user = SessionUtils.getUserInfo();
        if (user != null) {
            entity.nickName = user.getNickName();
            entity.avatar = user.getAvatar();
        }
        entity.deviceId = ViewUtils.getDeviceId();
        entity.appVersion = ViewUtils.getVersionName();
        return GsonUtils.toJson(entity);
    }
}
