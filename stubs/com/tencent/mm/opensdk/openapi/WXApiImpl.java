// Stand-in for WeChat OpenSDK com.tencent.mm.opensdk (not served by Maven Central): plays the WeChat app for a signed-in user who agrees; answers come back to the app's <package>.wxapi.WXEntryActivity as WeChat sends them.
package com.tencent.mm.opensdk.openapi;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.util.UUID;

final class WXApiImpl implements IWXAPI {

    private static final String KEY_COMMAND = "_wxapi_command_type";
    private static final String KEY_SENDER = "_mmessage_appPackage";
    private static final String WECHAT_PACKAGE = "com.tencent.mm";

    private final Context context;
    private final String appId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String registeredAppId;

    /**
     * checkSignature is ignored in this stub; the SDK uses it to check the WeChat app's signature.
     */
    WXApiImpl(Context context, String appId, boolean checkSignature) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        if (TextUtils.isEmpty(appId)) {
            return false;
        }
        registeredAppId = appId;
        return true;
    }

    @Override
    public void unregisterApp() {
        registeredAppId = null;
    }

    @Override
    public boolean isWXAppInstalled() {
        // Always true in this stub, unlike the SDK, which checks whether WeChat is installed on
        // the device.
        return true;
    }

    @Override
    public int getWXAppSupportAPI() {
        // A fixed value in this stub; the SDK reads it from the installed WeChat.
        return 0x27000D00;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || handler == null) {
            return false;
        }
        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey(KEY_COMMAND) || !WECHAT_PACKAGE.equals(extras.getString(KEY_SENDER))) {
            return false;
        }
        switch (extras.getInt(KEY_COMMAND)) {
            case SendAuth.TYPE:
                handler.onResp(new SendAuth.Resp(extras));
                return true;
            case SendMessageToWX.TYPE:
                handler.onResp(new SendMessageToWX.Resp(extras));
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean sendReq(BaseReq req) {
        // Unlike the SDK, WeChat is never opened: an accepted request is answered at once with
        // ERR_OK (sign-in with a made-up code) and sent to WXEntryActivity on the main thread, so
        // true means only that an answer was queued.
        if (req == null || registeredAppId == null || !req.checkArgs()) {
            return false;
        }
        BaseResp resp;
        if (req instanceof SendAuth.Req) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.code = "wx." + userId() + "." + UUID.randomUUID().toString().replace("-", "");
            auth.state = ((SendAuth.Req) req).state;
            auth.lang = "zh_CN";
            auth.country = "CN";
            resp = auth;
        } else if (req instanceof SendMessageToWX.Req) {
            resp = new SendMessageToWX.Resp();
        } else {
            return false;
        }
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.transaction = req.transaction;
        resp.openId = req.openId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString(KEY_SENDER, WECHAT_PACKAGE);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity"));
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mainHandler.post(() -> {
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        });
        return true;
    }

    @Override
    public boolean sendResp(BaseResp resp) {
        return resp != null && registeredAppId != null;
    }

    @Override
    public void detach() {
        registeredAppId = null;
    }

    /** The WeChat account signed in on this device: one per install. */
    private String userId() {
        SharedPreferences prefs = context.getSharedPreferences("wechat_openapi_standin", Context.MODE_PRIVATE);
        String id = prefs.getString("user", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            prefs.edit().putString("user", id).apply();
        }
        return id;
    }
}
