// Stand-in for QQ Connect SDK com.tencent.tauth (not served by Maven Central): answer callback of login and share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    void onWarning(int code);
}
