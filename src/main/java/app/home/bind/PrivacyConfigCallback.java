/*
 * After a successful notification-settings request, stores the response data as the privacy config
 * in the app config cache and saves it. Null data is stored as is, replacing the earlier config.
 */
package app.home.bind;

import com.pelrotia.zhiqiu.business.setting.entity.PrivacyConfigEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.callback.ResponseCallback;
import app.cache.entity.AppConfigCache;
import app.common.misc.SessionUtils;

public class PrivacyConfigCallback extends ResponseCallback {

    public PrivacyConfigCallback(AppStartupController view) {
    }

    @Override
    public void onSucceed(Object result) {
        ResponseData resp = (ResponseData) result;
        AppConfigCache privacyState = SessionUtils.getConfig().getAppConfigCache();

        privacyState.privacyConfig = (PrivacyConfigEntity) resp.getData();
        privacyState.saveSettings();
    }
}
