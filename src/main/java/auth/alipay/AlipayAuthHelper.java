/*
 * Starts Alipay account authorization through OpenAuthTask. It keeps the caller's callback in the
 * inherited loginCallback, where AlipayAuthListener delivers the auth code.
 */
package auth.alipay;

import android.app.Activity;

import app.core.BiCallback;
import app.login.share.ShareBaseHandler;
import com.alipay.sdk.app.OpenAuthTask;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public final class AlipayAuthHelper extends ShareBaseHandler {

    public void authorize(Activity activity, BiCallback<String, String> cb) {
        this.loginCallback = cb;
        OpenAuthTask.Biz type = OpenAuthTask.Biz.AccountAuth;
        String alipayUrl = "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=init";
        HashMap extraData = new HashMap();
        extraData.put("url", alipayUrl);
        // The listener holds the activity only weakly, so a result that arrives after the activity
        // has been collected is ignored.
        final WeakReference<Activity> weak = new WeakReference<>(activity);
        OpenAuthTask payTask = new OpenAuthTask(activity);
        OpenAuthTask.Callback callback = new AlipayAuthListener(this, weak);
        payTask.execute("alipaysdkscheme", type, extraData, callback, true);
    }

    /**
     * Holder idiom: the JVM creates INSTANCE when SingletonHolder is first accessed.
     */
    public static final class SingletonHolder {
        public static final AlipayAuthHelper INSTANCE = new AlipayAuthHelper();
    }

}
