/*
 * Talks to the Weibo SDK for web page sharing and login. registerWeibo builds a fresh API object
 * with the app key, redirect URL and scope. weiboApi is assigned only there, so it must run before
 * shareToWeibo. loginWeibo registers again on every login and then starts authorization.
 */
package app.login.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.common.misc.SessionUtils;
import app.util.ToastUtils;
import app.login.LoginSource;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;

import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.UUID;

public final class WeiboShareHandler extends ShareBaseHandler {
    public IWBAPI weiboApi;
    public WeakReference<Activity> activityRef;

    public static final class Holder {
        public static final WeiboShareHandler instance = new WeiboShareHandler();
    }

    public final void registerWeibo(Context context) {
        //注册服务有效范围
        String scope = "email,direct_messages_read,direct_messages_write," +
                "friendships_groups_read,friendships_groups_write,statuses_to_me_read," +
                "follow_app_official_microblog," + "invitation_write";
        //注册授权信息
        AuthInfo authInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", scope);
        //创建操作对象
        weiboApi = WBAPIFactory.createWBAPI(context);
        //关闭日志打印
        SessionUtils.isDisabled();
        weiboApi.setLoggerEnable(false);
        // 注册应用
        weiboApi.registerApp(context, authInfo);
    }

    /**
     * realPath is the local image file used for the thumbnail; any loading dialog is closed before
     * the message is built.
     */
    public void shareToWeibo(ShareDataEntity shareData, String realPath) {
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        //创建分享对象
        WeiboMultiMessage multiMessage = new WeiboMultiMessage();
        //添加网页对象
        WebpageObject webObj = new WebpageObject();
        //网页分享需要定义一个唯一标识
        webObj.identify = UUID.randomUUID().toString();
        webObj.title = shareData.getShareDataType().getShareTitle(shareData);
        webObj.description = shareData.getShareDataType().getShareSubTitle(shareData);

        try {
            // The thumbnail is the whole image as PNG with no scaling. If the file can't be
            // decoded, the exception is caught and the share goes on without a thumbnail.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            BitmapFactory.decodeFile(realPath).compress(Bitmap.CompressFormat.PNG, 100, stream);
            // 设置缩略图
            webObj.thumbData = stream.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The link may have the sharer's uid appended by buildShareUrl.
        webObj.actionUrl = buildShareUrl(shareData);
        multiMessage.mediaObject = webObj;
        //添加文本 Object
        TextObject textObject = new TextObject();
        textObject.text = shareData.getShareDataType().getWbShareContentText(shareData);
        multiMessage.textObject = textObject;

        // The activity comes from the share data's own reference, not from activityRef, and is
        // cast to Activity.
        weiboApi.shareMessage((Activity) shareData.getActivityReference().get(), multiMessage, false);
    }

    public void loginWeibo(Activity activity) {
        activityRef = new WeakReference<>(activity);
        registerWeibo(activityRef.get());
        weiboApi.authorize(activityRef.get(), new WbAuthListener() {
            @Override
            public void onComplete(Oauth2AccessToken accessToken) {
                // A pending loginCallback gets the token and uid once and is then cleared;
                // otherwise the uid goes into the Weibo slot of the register check.
                if (loginCallback != null) {
                    loginCallback.accept(accessToken.getAccessToken(), accessToken.getUid());
                    loginCallback = null;
                } else {
                    checkRegisterAndLogin(LoginSource.WEIBO_LOGIN, accessToken.getAccessToken(), null, accessToken.getUid());
                }
            }

            @Override
            public void onError(UiError error) {
                // Failure shows a fixed text toast, not a string resource.
                ToastUtils.showToastText("微博登录失败");
            }

            @Override
            public void onCancel() {

            }
        });
    }


}
