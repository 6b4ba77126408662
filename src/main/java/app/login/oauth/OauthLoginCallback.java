/*
 * Routes the server's reply to a carrier one-tap login. On success it saves the returned user to
 * the account cache and enters the home flow. Error code 40203 with a result payload sends the
 * number on to registration, with the carrier request data attached. Any other failure closes the
 * auth page and falls back to phone-number login with a toast.
 */
package app.login.oauth;

import com.galravan.authlib.AuthManager;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.login.activity.AvatarSelectActivity;
import com.pelrotia.zhiqiu.business.login.entity.OauthLoginParamsKey;
import com.pelrotia.zhiqiu.business.login.entity.OauthLoginResultEntity;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.cache.entity.LoginUserStore;
import app.common.misc.SessionUtils;
import app.json.GsonUtils;
import app.net.config.callback.ResponseCallback;
import app.net.config.exception.ApiResponseException;

import java.util.Collections;

public class OauthLoginCallback extends ResponseCallback {
    public final OauthLoginManager manager;
    /**
     * JSON of the carrier SDK's request body map, made in handleAuthToken and kept so registration
     * can forward it.
     */
    public final String universeInfo;

    public OauthLoginCallback(OauthLoginManager manager, String universeInfo) {
        this.manager = manager;
        this.universeInfo = universeInfo;
    }

    @Override
    public void onFail(Exception e) {
        // Only ApiResponseException carries a server payload. Every other exception goes straight
        // to the phone-login fallback with a toast.
        if (!(e instanceof ApiResponseException)) {
            manager.showPhoneLoginFallback(true);
            return;
        }
        ResponseData data = (ResponseData) ((ApiResponseException) e).getData();
        // this error code continues with registration of the number
        if (data.getErrorCode() == 40203) {
            // With code 40203 but a payload of another type, nothing runs and the auth page stays
            // open.
            if (data.getData() instanceof OauthLoginResultEntity) {
                OauthLoginResultEntity entity = (OauthLoginResultEntity) data.getData();
                RegisterParams params = new RegisterParams();
                params.setMobile(entity.getMobile());
                params.setCountryCode(entity.getCountryCode());
                // Collections.singletonMap is immutable, so the third-party params hold exactly
                // one entry, keyed by UNIVERSE_INFO.
                params.setThirdLoginParams(
                    Collections.singletonMap(OauthLoginParamsKey.UNIVERSE_INFO.key, this.universeInfo));
                AvatarSelectActivity.start(params);
                AuthManager.getInstance().closeAuthActivity();
            }

        } else {
            manager.showPhoneLoginFallback(true);
        }
    }

    @Override
    public void onSucceed(Object data) {
        ResponseData<OauthLoginResultEntity> responseData = (ResponseData) data;
        //如果存在，则登陆
        LoginUserStore store = SessionUtils.getConfig().getAccountCache();
        OauthLoginResultEntity entity = responseData.getData();

        CommonUserInfoEntity entityInfo = new CommonUserInfoEntity();
        entityInfo.setToken(entity.getToken());
        entityInfo.setUserInfo(entity.getUserInfo());
        // The entity is kept both in memory and as JSON under "key_login_user_info". Both copies
        // are set before the adolescent-mode check and the page close run.
        store.userInfo = entity;
        store.putString("key_login_user_info", GsonUtils.toJson(entity));
        HomeBottomTabActivity.checkAdolescentModeAndEnter();
        AuthManager.getInstance().closeAuthActivity();
    }
}
