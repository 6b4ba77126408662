/*
 * Shares to a WeChat chat or the timeline through a lazily created WeChat API object. A share with
 * a local image is sent at once as an image message. Otherwise a web page message is built and a
 * loading dialog is shown while the cover downloads. sendWxMessage then finishes the message with
 * a thumbnail and sends it from the download callback. The channel decides the scene: WECHAT goes
 * to a chat, and any other channel goes to the timeline.
 */
package app.login.share;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;
import app.client.core.share.ShareChannel;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;
import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;

public final class WechatShareHandler extends ShareBaseHandler {
    public IWXAPI wxApi;

    public static final class Holder {
        public static final WechatShareHandler instance = new WechatShareHandler();
    }

    /**
     * Builds a per-request transaction label from the type followed by the current time in
     * milliseconds.
     */
    public final String createTransactionId(String type) {
        return type + System.currentTimeMillis();
    }

    /**
     * Registers against the application context on first use; later calls return the same object.
     */
    public IWXAPI getWxApi() {
        if (wxApi == null) {
            Context context = ViewUtils.appContext;
            registerWxApp(context);
        }
        return wxApi;
    }

    /**
     * Each call creates a new API object and registers another refresh receiver; getWxApi calls it
     * only while wxApi is null.
     */
    public void registerWxApp(Context context) {
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
            public void onReceive(Context context, Intent intent) {
                VdsAgent.onBroadcastReceiver(this, context, intent);
                // Re-registers with whatever wxApi holds when the broadcast arrives.
                wxApi.registerApp("YOUR_WECHAT_APP_ID");
            }
        };
        IntentFilter refreshFilter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        // The broadcast comes from the WeChat app, so the receiver is exported (a flag Android 13+ asks for).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(refreshReceiver, refreshFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(refreshReceiver, refreshFilter);
        }
    }


    public void sendWxMessage(String coverUrl, WXMediaMessage msg, ShareDataEntity shareData, String realPath) {
        // The dialog is closed before any check. It therefore also closes when the download gave
        // no path or the file can't be decoded, both of which end the share silently.
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        if (TextUtils.isEmpty(realPath)) {
            return;
        }
        int targetWidth = 128;
        int targetHeight = 128;
        Bitmap thumb = BitmapFactory.decodeFile(realPath);
        if (thumb == null) {
            return;
        }
        // The thumbnail is 128 pixels wide with its height kept in proportion by integer division:
        // a 1080x1920 cover gives 128*1920/1080 = 227.
        if (thumb.getWidth() > 0 && thumb.getHeight() > 0) {
            targetHeight = targetWidth * thumb.getHeight() / thumb.getWidth();
        }

        Bitmap bmp = Bitmap.createScaledBitmap(thumb, targetWidth, targetHeight, true);
        msg.thumbData = ViewUtils.bitmapToBytes(bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = createTransactionId("web");
        req.message = msg;
        req.scene = shareData.getShareChannel() == ShareChannel.WECHAT ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        getWxApi().sendReq(req);
    }

    public void shareToWechat(Activity activity, ShareDataEntity shareData) {
        this.shareData = shareData;
        boolean isImageShared = false;
        if (!TextUtils.isEmpty(shareData.getLocalImageUrl())) {
            isImageShared = true;
            WXMediaMessage msg = new WXMediaMessage();
            int targetWidth = 128;
            int targetHeight = 128;
            Bitmap thumb = BitmapFactory.decodeFile(shareData.getLocalImageUrl());
            // The full bitmap goes into the image object, and the scaled copy built below becomes
            // its thumbnail.
            msg.mediaObject = new WXImageObject(thumb);
            if (thumb.getWidth() > 0 && thumb.getHeight() > 0) {
                targetHeight = targetWidth * thumb.getHeight() / thumb.getWidth();
            }
            Bitmap bmp = Bitmap.createScaledBitmap(thumb, targetWidth, targetHeight, true);
            msg.thumbData = ViewUtils.bitmapToBytes(bmp);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = createTransactionId("image");
            req.message = msg;
            req.scene = shareData.getShareChannel() == ShareChannel.WECHAT ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            getWxApi().sendReq(req);
        }
        if (isImageShared) {
            return;
        }
        // The dialog stays up until sendWxMessage runs in the download callback.
        showLoadingDialog(activity);
        String shareUrlStr = buildShareUrl(shareData);
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = shareUrlStr;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = shareData.getShareDataType().getShareTitle(shareData);
        msg.description = shareData.getShareDataType().getShareSubTitle(shareData);
        ShareDataType type = shareData.getShareDataType();
        String shareCover = type.getShareCover(shareData);
        // msg is completed inside the callback, after the download returns the local path.
        CommonUtils.downloadImage(shareCover, (realPath) -> sendWxMessage(shareCover, msg, shareData, realPath));
    }

}
