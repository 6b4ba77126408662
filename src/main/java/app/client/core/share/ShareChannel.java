package app.client.core.share;

import android.app.Activity;
import android.content.Intent;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import app.login.share.QqShareHandler;
import app.login.share.WechatShareHandler;
import app.login.share.WeiboShareCallback;
import app.login.share.WeiboShareHandler;
import app.client.core.common.util.CommonUtils;
import app.ui.util.ViewUtils;

/**
 * Third-party channels for sharing, login and account binding. WECHAT shares to a chat and
 * WECHAT_TIMELINE to Moments; QQ shares to a chat and QZONE to Qzone. Each channel names the
 * account bind/unbind paths of its platform.
 */
public enum ShareChannel {
    WECHAT("微信", R.drawable.share_channel_wechat, "Wx"),
    WECHAT_TIMELINE("朋友圈", R.drawable.share_channel_wechat_timeline, "Wx"),
    QQ("QQ", R.drawable.share_channel_qq, "QQ"),
    QZONE("QQ空间", R.drawable.share_channel_qzone, "QQ"),
    WEIBO("微博", R.drawable.share_channel_weibo, "Wb");

    private final String channelText;
    private final int iconRes;
    private final String platform;

    ShareChannel(String channelText, int iconRes, String platform) {
        this.channelText = channelText;
        this.iconRes = iconRes;
        this.platform = platform;
    }

    public String getChannelText() {
        return channelText;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * WeChat and QQ need their apps; Weibo also authorises and shares on the web without its app.
     */
    public boolean isInstalled() {
        switch (this) {
            case WECHAT:
            case WECHAT_TIMELINE:
                return WechatShareHandler.Holder.instance.getWxApi().isWXAppInstalled();
            case QQ:
            case QZONE:
                return Tencent.isQQInstalled(ViewUtils.appContext);
            default:
                return true;
        }
    }

    public String bindApiUrl() {
        return "v1/account/profile/bind" + platform;
    }

    public String unBindApiUrl() {
        return "v1/account/profile/unbind" + platform;
    }

    /**
     * Starts the platform's sign-in; the auth code comes back through the channel's handler
     * (WXEntryActivity for WeChat) and goes on to the login or bind request.
     */
    public void login(Activity activity) {
        switch (this) {
            case WECHAT:
            case WECHAT_TIMELINE:
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "login_wechat_by_genz";
                WechatShareHandler.Holder.instance.getWxApi().sendReq(req);
                break;
            case QQ:
            case QZONE:
                QqShareHandler.Holder.instance.loginQq(activity);
                break;
            default:
                WeiboShareHandler.Holder.instance.loginWeibo(activity);
                break;
        }
    }

    /**
     * Shares the data to this channel. Link shares of Weibo wait for the cover image, like WeChat.
     */
    public void share(Activity activity, ShareDataEntity shareData) {
        shareData.setShareChannel(this);
        switch (this) {
            case WECHAT:
            case WECHAT_TIMELINE:
                WechatShareHandler.Holder.instance.shareToWechat(activity, shareData);
                break;
            case QQ:
            case QZONE:
                QqShareHandler qq = QqShareHandler.Holder.instance;
                if (qq.tencent == null) {
                    qq.tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext(), "com.pelrotia.zhiqiu");
                }
                qq.shareToQq(activity, shareData);
                break;
            default:
                WeiboShareHandler weibo = WeiboShareHandler.Holder.instance;
                weibo.shareData = shareData;
                weibo.registerWeibo(activity);
                weibo.showLoadingDialog(activity);
                String cover = shareData.getShareDataType().getShareCover(shareData);
                CommonUtils.downloadImage(cover, path -> weibo.shareToWeibo(shareData, path));
                break;
        }
    }

    /**
     * Hands an activity result to the platform SDK that started it. WeChat answers through
     * WXEntryActivity instead.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (this) {
            case QQ:
            case QZONE:
                Tencent.onActivityResultData(requestCode, resultCode, data, QqShareHandler.Holder.instance.loginListener);
                break;
            case WEIBO:
                WeiboShareHandler handler = WeiboShareHandler.Holder.instance;
                IWBAPI api = handler.weiboApi;
                Activity activity = handler.activityRef == null ? null : handler.activityRef.get();
                if (api != null && activity != null) {
                    api.authorizeCallback(activity, requestCode, resultCode, data);
                }
                if (api != null) {
                    api.doResultIntent(data, new WeiboShareCallback(handler));
                }
                break;
            default:
                break;
        }
    }
}
