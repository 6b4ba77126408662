/*
 * Runs the body of an intercepted account-settings click as an AspectJ around-closure: the
 * constructor stores the captured arguments in the inherited state array, and run unpacks the
 * fragment, a string key and the join point from it. For the phone, password and logout keys it
 * opens the matching screen with data from the fragment's account info. For the three third-party
 * channels it either asks the fragment's presenter to unbind an already bound account or starts
 * that SDK's login with a callback into the fragment. Nothing happens until the fragment has
 * account info loaded.
 */
package app.setting.account.action;

import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.pelrotia.zhiqiu.business.setting.activity.SettingPasswordActivity;
import com.pelrotia.zhiqiu.business.setting.activity.modifyphone.SettingAccountLogoutActivity;
import com.pelrotia.zhiqiu.business.setting.activity.modifyphone.SettingModifyMobileVerifyNowActivity;
import com.pelrotia.zhiqiu.business.setting.fragment.SettingAccountFragment;

import app.client.core.share.ShareChannel;
import app.login.share.QqShareHandler;
import app.login.share.WechatShareHandler;
import app.login.share.WeiboShareHandler;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class SettingAccountClickAction extends AroundClosure {
    public SettingAccountClickAction(Object[] arg) {
        super(arg);
    }

    @Override
    public Object run(Object[] arg) {
        // The state slots must be in the order fragment, key, join point; any other order fails
        // these casts with ClassCastException.
        SettingAccountFragment fragment = (SettingAccountFragment) state[0];
        String key = (String) state[1];
        JoinPoint joinPoint = (JoinPoint) state[2];
        // Without loaded account info no key has any effect, and run still returns null.
        if (fragment.accountInfo != null) {
            // A key that matches no case is ignored.
            switch (key) {
                case "phone":
                    SettingModifyMobileVerifyNowActivity.launch(fragment.accountInfo.getCountryCode(), fragment.accountInfo.getMobile());
                    break;
                case "password":
                    SettingPasswordActivity.launchWithPasswordFlag(fragment.accountInfo.isBindPassword());
                    break;
                case "logout":
                    SettingAccountLogoutActivity.launch(fragment.accountInfo.getCountryCode(),fragment.accountInfo.getMobile());
                    break;
                case "wx_account":
                    // The channel is stored on the fragment before either branch, so a later bind
                    // or unbind result can be tied to this channel.
                    fragment.thirdPartyLogin = ShareChannel.WECHAT;
                    boolean isBindWx = fragment.accountInfo.isBindWx();
                    if (isBindWx) {
                        // An account that is already bound is unbound by this click instead of
                        // starting a login.
                        fragment.presenter.unBindThirdSdk(fragment.thirdPartyLogin);
                        break;
                    } else {
                        WechatShareHandler handler = WechatShareHandler.Holder.instance;
                        fragment.getActivity();
                        // The callback is set on the shared singleton handler before the request
                        // is sent, so the returned auth code reaches this fragment.
                        handler.loginCallback = fragment::onThirdPartyAccountBindWithCode;
                        SendAuth.Req req = new SendAuth.Req();
                        // snsapi_userinfo is the WeChat scope for user-info authorization, and the
                        // state value is echoed back in the auth response.
                        req.scope = "snsapi_userinfo";
                        req.state = "login_wechat_by_genz";
                        handler.getWxApi().sendReq(req);
                        break;
                    }
                case "qq_account":
                    fragment.thirdPartyLogin = ShareChannel.QQ;
                    boolean isBindQq = fragment.accountInfo.isBindQQ();
                    if (isBindQq) {
                        fragment.presenter.unBindThirdSdk(fragment.thirdPartyLogin);
                        break;
                    } else {
                        // Follows the same pattern: register the fragment callback on the
                        // singleton handler, then start the QQ login from the hosting activity.
                        QqShareHandler handler = QqShareHandler.Holder.instance;
                        FragmentActivity activity = fragment.getActivity();
                        handler.loginCallback = fragment::onThirdPartyAccountBind;
                        handler.loginQq(activity);
                        break;
                    }
                case "weibo_account":
                    fragment.thirdPartyLogin = ShareChannel.WEIBO;
                    boolean isBindWb = fragment.accountInfo.isBindWb();
                    if (isBindWb) {
                        fragment.presenter.unBindThirdSdk(fragment.thirdPartyLogin);
                        break;
                    } else {
                        WeiboShareHandler handler = WeiboShareHandler.Holder.instance;
                        FragmentActivity activity = fragment.getActivity();
                        // The callback is assigned before loginWeibo is called, so the login
                        // result is routed to the fragment.
                        handler.loginCallback = fragment::onThirdPartyAccountBindWithCodeAndAccessToken;
                        handler.loginWeibo(activity);
                        break;
                    }
            }
        }
        return null;
    }
}
