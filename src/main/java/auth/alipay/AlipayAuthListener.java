/*
 * Receives the OpenAuthTask result and passes a valid auth code to AlipayAuthHelper's
 * loginCallback; otherwise it shows a failure toast.
 */
package auth.alipay;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import app.util.ToastUtils;
import com.alipay.sdk.app.OpenAuthTask;

import java.lang.ref.WeakReference;

/**
 * @pacage：auth.alipay
 * 接收并处理通过支付宝授权获得的授权激活码
 */
public class AlipayAuthListener implements OpenAuthTask.Callback {

    public final WeakReference activityRef;
    public final AlipayAuthHelper authHelper;

    public AlipayAuthListener(AlipayAuthHelper helper, WeakReference weakReference) {
        this.authHelper = helper;
        this.activityRef = weakReference;
    }

    // 授权结果回调，resultCode 为 9000 时表示授权成功
    @Override
    public void onResult(int resultCode, String message, Bundle bundle) {
        Context context = (Context) this.activityRef.get();
        // Nothing happens once the activity is gone. The checks run in order: a USER_CANCEL
        // status, then an empty auth_code, then the result code. Each failed check shows the same
        // toast and stops.
        if (context != null) {
            // 处理授权结果
            if ("USER_CANCEL".equals(bundle.getString("authStatus"))) {
                // 授权取消
                ToastUtils.show("授权失败");
                return;
            }
            if (TextUtils.isEmpty(bundle.getString("auth_code", ""))) {
                // 无效的授权码
                ToastUtils.show("授权失败");
                return;
            }
            // On success the auth code is the first argument and an empty string the second.
            if (resultCode == 9000) {
                // 授权成功
                this.authHelper.loginCallback.accept(bundle.getString("auth_code", ""), "");
            } else {
                // 授权失败
                ToastUtils.show("授权失败");
            }
        }

    }
}
