// Stand-in for China Unicom one-click login SDK com.unicom.xiaowo.account.shield (not served by Maven Central): JSON result callback.
package com.unicom.xiaowo.account.shield;

public interface ResultListener {
    void onResult(String result);
}
