package app.client.core.share;

import android.app.Activity;
import android.content.Intent;

import com.pelrotia.zhiqiu.R;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.tencent.tauth.Tencent;

import app.login.share.QqShareHandler;
import app.login.share.WechatShareHandler;
import app.login.share.WeiboShareHandler;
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
                break;
            default:
                break;
        }
    }
}
