// Stand-in for the Weibo SDK com.sina.weibo.sdk (io.github.sinaweibosdk:core needs its ARM-only native library sharewind): plays the Weibo app for a signed-in user who agrees; sign-in answers with an access token and the user's Weibo uid, a share with text or a web page is handed to the Weibo app (absent here) by starting it for a result, and doResultIntent reports the app's answer (the share's weibo_share_id with weibo_share_answer 0 done, 1 cancelled, other refused) to the share callback; a share without text or web page is refused (logged, nothing started).
package com.sina.weibo.sdk.openapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.share.WbShareCallback;

import java.util.Random;
import java.util.UUID;

final class WBAPIImpl implements IWBAPI {

    private static final String TAG = "WeiboSDK";
    private static final int REQUEST_SHARE = 10001;
    private static final String TRANSACTION = "weibo_share_id";
    private static final String ERRCODE = "weibo_share_answer";

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AuthInfo authInfo;
    private String pendingShare;

    WBAPIImpl(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void setLoggerEnable(boolean enable) {
    }

    @Override
    public void registerApp(Context context, AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    @Override
    public void authorize(Activity activity, WbAuthListener listener) {
        if (listener == null) {
            throw new RuntimeException("listener can not be null.");
        }
        if (activity == null || authInfo == null) {
            mainHandler.post(() -> listener.onError(new UiError(-1, "app not registered", null)));
            return;
        }
        String uid = userId();
        Bundle answer = new Bundle();
        answer.putString("uid", uid);
        answer.putString("access_token", "wb." + uid + "." + UUID.randomUUID().toString().replace("-", ""));
        answer.putString("expires_in", "2592000");
        Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(answer);
        mainHandler.post(() -> listener.onComplete(token));
    }

    /** Results are delivered directly to the listener, so nothing is pending here. */
    @Override
    public void authorizeCallback(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void shareMessage(Activity activity, WeiboMultiMessage message, boolean clientOnly) {
        boolean hasText = message != null && message.textObject != null && !TextUtils.isEmpty(message.textObject.text);
        boolean hasPage = message != null && message.mediaObject instanceof WebpageObject
                && !TextUtils.isEmpty(message.mediaObject.actionUrl);
        if (activity == null || !(hasText || hasPage)) {
            Log.e(TAG, "share refused: no text and no web page");
            return;
        }
        Log.i(TAG, "shared by " + userId() + ": " + (hasText ? message.textObject.text : "")
                + (hasPage ? " " + message.mediaObject.actionUrl : ""));
        pendingShare = UUID.randomUUID().toString();
        Intent share = new Intent("com.sina.weibo.SHARE").setPackage("com.sina.weibo")
                .putExtra(TRANSACTION, pendingShare)
                .putExtra("weibo_share_text", hasText ? message.textObject.text : null)
                .putExtra("weibo_share_url", hasPage ? message.mediaObject.actionUrl : null);
        activity.startActivityForResult(share, REQUEST_SHARE);
    }

    /** Answers only the Weibo app's answer to the share started last; any other intent is left alone. */
    @Override
    public void doResultIntent(Intent data, WbShareCallback callback) {
        if (data == null || pendingShare == null || !pendingShare.equals(data.getStringExtra(TRANSACTION))) {
            return;
        }
        pendingShare = null;
        int code = data.getIntExtra(ERRCODE, -1);
        if (code == 0) {
            callback.onComplete();
        } else if (code == 1) {
            callback.onCancel();
        } else {
            callback.onError(new UiError(code, data.getStringExtra("weibo_share_error"), null));
        }
    }

    /** The Weibo account signed in on this device: one per install, a ten-digit uid. */
    private String userId() {
        SharedPreferences prefs = context.getSharedPreferences("weibo_sdk_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("uid", null);
        if (id == null) {
            id = String.valueOf(1000000000L + (long) (new Random().nextDouble() * 9000000000L));
            prefs.edit().putString("uid", id).apply();
        }
        return id;
    }
}
