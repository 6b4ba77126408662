package app.login;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.third.client.api.ThirdSDKLoginApi;
import com.pelrotia.zhiqiu.third.entity.ThirdSDKLoginEntity;

import app.common.misc.SessionUtils;
import app.core.BiCallback;
import app.net.config.RequestFactory;
import app.net.config.callback.ResponseCallback;
import app.net.config.exception.ApiResponseException;

/**
 * Third-party login sources. Each one has the login path that turns the platform's auth code into
 * an account of this app.
 */
public enum LoginSource {
    WECHAT_LOGIN("v1/account/login/wxLogin"),
    QQ_LOGIN("v1/account/login/qqLogin"),
    WEIBO_LOGIN("v1/account/login/wbLogin");

    /**
     * Error code of a platform account that has no app account yet.
     */
    public static final int ERROR_NOT_REGISTERED = 40203;

    private final String loginApi;

    LoginSource(String loginApi) {
        this.loginApi = loginApi;
    }

    public String loginApi() {
        return loginApi;
    }

    /**
     * Sends the auth code to the login path. A registered account is stored as the session and the
     * callback gets true with the entity; an unregistered one (error 40203) gets false with the
     * platform profile from the reply; any other failure gets false and null.
     */
    public void checkRegister(FragmentActivity activity, String authCode, String wxOpenId, String weiboUid,
                              BiCallback<Boolean, ThirdSDKLoginEntity> callback) {
        RequestFactory.requestFor(activity)
                .setApi(new ThirdSDKLoginApi(this, authCode, wxOpenId, weiboUid))
                .execute(new ResponseCallback<ResponseData<ThirdSDKLoginEntity>>(true) {
                    @Override
                    public void onSucceed(ResponseData<ThirdSDKLoginEntity> data) {
                        ThirdSDKLoginEntity entity = data == null ? null : data.getData();
                        if (entity == null) {
                            callback.accept(false, null);
                            return;
                        }
                        CommonUserInfoEntity userInfo = new CommonUserInfoEntity();
                        userInfo.setToken(entity.getToken());
                        userInfo.setUserInfo(entity.getUserInfo());
                        SessionUtils.getConfig().getAccountCache().saveUserInfo(userInfo);
                        callback.accept(true, entity);
                    }

                    @Override
                    public void onFail(Exception e) {
                        if (e instanceof ApiResponseException) {
                            ResponseData<?> data = ((ApiResponseException) e).getData();
                            if (data != null && data.getErrorCode() == ERROR_NOT_REGISTERED
                                    && data.getData() instanceof ThirdSDKLoginEntity) {
                                callback.accept(false, (ThirdSDKLoginEntity) data.getData());
                                return;
                            }
                        }
                        super.onFail(e);
                        callback.accept(false, null);
                    }
                });
    }
}
