package auth.alipay;

import android.app.Activity;

import app.core.BiCallback;
import app.login.share.ShareBaseHandler;
import g.b.a.a.c_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class AlipayAuthHelper extends ShareBaseHandler {

    public void authorize(Activity activity, BiCallback<String, String> cb) {
        // Stored before the request so AlipayAuthListener can reach it through loginCallback when
        // the result arrives.
        this.loginCallback = cb;
        c_2.a type = c_2.a.AccountAuth;
        String alipayUrl = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init";
        HashMap extraData = new HashMap();
        extraData.put("url", alipayUrl);
        // The listener gets the activity only weakly, so a pending result does not keep it alive.
        final WeakReference<Activity> weak = new WeakReference<>(activity);
        c_2 payTask = new c_2(activity);
        c_2.b callback = new AlipayAuthListener(this, weak);
        g.b.a.b.e0.a tid = new g.b.a.b.e0.a(payTask.b_3, String.valueOf(extraData), "oa-" + type);
        boolean status;
        try {
            // The listener is set before c is called, so it is in place for any result.
            payTask.c_4 = callback;
            status = payTask.c(tid, "alipaysdkscheme", type, extraData, true);
        } catch (Throwable th) {
            throw th;
        }
        // g runs only when c returned true.
        if (status) {
            g.b.a.b.p.a.g(payTask.b_3, tid, "", tid.d);
        }
    }

    /**
     * The shared instance is created the first time INSTANCE is read.
     */
    public static final class SingletonHolder {
        public static final AlipayAuthHelper INSTANCE = new AlipayAuthHelper();
    }

}
