// Stand-in for China Unicom one-click login SDK com.unicom.xiaowo.account.shield (not served by Maven Central): tells the auth page to close.
package com.unicom.xiaowo.account.shield.utils.callback;

public interface LoginCallback {
    void onFinish();
}
