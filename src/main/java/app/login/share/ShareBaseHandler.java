/*
 * Holds the state and helpers that the QQ, WeChat and Weibo handlers share. That state is the
 * share being sent, a loading dialog that the WeChat and Weibo send steps dismiss, and a one-shot
 * loginCallback that subclasses call instead of the register flow. Third-party login ends in
 * checkRegisterAndLogin. It asks the login source whether the account is registered and passes the
 * answer to handleThirdLogin, which picks the next page.
 */
package app.login.share;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.common.misc.SessionUtils;
import app.core.BiCallback;
import app.ui.dialog.ProgressDialog;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.login.LoginSource;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.login.activity.PhoneLoginPageActivity;
import com.pelrotia.zhiqiu.business.login.entity.OauthLoginParamsKey;
import com.pelrotia.zhiqiu.business.login.entity.RegisterParams;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;
import com.pelrotia.zhiqiu.third.entity.ThirdSDKLoginEntity;

import app.common.util.AppUtils;

import java.util.HashMap;

public abstract class ShareBaseHandler {

    public ShareDataEntity shareData;
    public ProgressDialog loginDialog;
    public BiCallback<String, String> loginCallback;

    /**
     * Records the share only when a share is set and the type is non-empty; the id comes from the
     * stored shareData, not from an argument.
     */
    public void trackShare(String type, String shareFrom) {
        if (shareData != null && !TextUtils.isEmpty(type)) {
            AppUtils.recordShare(shareData.getId(), type, shareFrom);
        }
    }

    public String buildShareUrl(ShareDataEntity shareData) {
        ShareDataType type = shareData.getShareDataType();
        String shareUrl = type.getShareUrl(shareData);
        // Shares that don't ask for the sharer's uid get the URL unchanged.
        if (!shareData.isAppendShareUid()) {
            return shareUrl;
        }
        String shareUid;
        // The check is a plain substring test, so a URL that already contains shareUid anywhere is
        // left as is. Otherwise the separator is always '&': a URL ending in ?id=5 becomes
        // ?id=5&shareUid= followed by the current uid.
        boolean notContainShareUid = !shareUrl.contains("shareUid");
        if (notContainShareUid) {
            shareUid = "&shareUid=";
            shareUrl = shareUrl + shareUid + SessionUtils.getUid2();
        }
        return shareUrl;
    }


    public final void handleThirdLogin(boolean isRegistered, ThirdSDKLoginEntity thirdEntity, String authCode, LoginSource source) {
        // There are three outcomes. Unregistered with third-party profile data goes to phone login
        // prefilled for registration. Registered goes home after the adolescent mode check, even
        // with no profile. Unregistered without a profile opens plain phone login.
        if (!isRegistered && thirdEntity != null) {
            RegisterParams params = new RegisterParams();
            HashMap<String, String> paramsMap = new HashMap<>();
            // The code and union id go under the keys of the matching platform; any other source
            // leaves the map empty.
            if (source == LoginSource.QQ_LOGIN) {
                paramsMap.put(OauthLoginParamsKey.QQ_CODE.key, authCode);
                paramsMap.put(OauthLoginParamsKey.QQ_UNION_ID.key, thirdEntity.getUnionId());
            }
            if (source == LoginSource.WECHAT_LOGIN) {
                paramsMap.put(OauthLoginParamsKey.WX_CODE.key, authCode);
                paramsMap.put(OauthLoginParamsKey.WX_UNION_ID.key, thirdEntity.getUnionId());
            }
            if (source == LoginSource.WEIBO_LOGIN) {
                paramsMap.put(OauthLoginParamsKey.WB_CODE.key, authCode);
                paramsMap.put(OauthLoginParamsKey.WB_UNION_ID.key, thirdEntity.getUnionId());
            }
            params.setAvatar(thirdEntity.getAvatar());
            params.setGender(String.valueOf(thirdEntity.getGender()));
            params.setNickName(thirdEntity.getNickName());
            params.setThirdLoginParams(paramsMap);

            PhoneLoginPageActivity.startWithRegisterParams(params);
        } else if (isRegistered) {
            HomeBottomTabActivity.checkAdolescentModeAndEnter();
        } else {
            PhoneLoginPageActivity.launch();
        }
    }

    public void checkRegisterAndLogin(LoginSource source, String authCode, String wxOpenId, String weiboUid) {
        FragmentActivity currentActivity = ViewUtils.getCurrentActivity();
        // The register check needs a live activity; without one the user is sent to phone login
        // with a toast.
        if (currentActivity != null && !currentActivity.isFinishing()) {
            source.checkRegister(currentActivity, authCode, wxOpenId, weiboUid, (isRegister, thirdEntity) -> handleThirdLogin(isRegister, thirdEntity, authCode, source));
        } else {
            PhoneLoginPageActivity.launch();
            ToastUtils.showToast(R.string.share_msg_cant_not_find_act);
        }
    }

    public void showLoadingDialog(Activity activity) {
        ProgressDialog.ProgressBuilder builder = new ProgressDialog.ProgressBuilder(activity);
        // A cancelable dialog with no message on the bg_loading_trans colour; it is kept in
        // loginDialog so the WeChat and Weibo send steps can dismiss it.
        builder.message = "";
        builder.cancelable = true;
        builder.backgroundRes = R.color.bg_loading_trans;
        loginDialog = builder.build();
        loginDialog.show();
        VdsAgent.showDialog(loginDialog);
    }
}
