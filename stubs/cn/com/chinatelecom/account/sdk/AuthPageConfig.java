// Stand-in for China Telecom account SDK cn.com.chinatelecom.account (not served by Maven Central): layouts and view ids of the auth, privacy-dialog and web pages.
package cn.com.chinatelecom.account.sdk;

import android.view.View;

/**
 * Collects the layout ids, view ids and up to three extra click targets for the auth page, privacy
 * dialog and web page, and freezes them through the Builder; in this stub nothing reads them,
 * since CtAuth only stores the config and never inflates a page, whereas the real SDK builds its
 * auth page from such layouts.
 */
public class AuthPageConfig {

    public final int authActivityLayoutId;
    public final int[] authActivityViewIds;
    public final int privacyDialogLayoutId;
    public final int[] privacyDialogViewIds;
    public final int webviewActivityLayoutId;
    public final int[] webviewActivityViewIds;
    public final int[] extendViewIds;
    public final View.OnClickListener[] extendViewListeners;

    private AuthPageConfig(Builder b) {
        authActivityLayoutId = b.authActivityLayoutId;
        authActivityViewIds = b.authActivityViewIds;
        privacyDialogLayoutId = b.privacyDialogLayoutId;
        privacyDialogViewIds = b.privacyDialogViewIds;
        webviewActivityLayoutId = b.webviewActivityLayoutId;
        webviewActivityViewIds = b.webviewActivityViewIds;
        extendViewIds = b.extendViewIds.clone();
        extendViewListeners = b.extendViewListeners.clone();
    }

    public static class Builder {
        private int authActivityLayoutId;
        private int[] authActivityViewIds = new int[0];
        private int privacyDialogLayoutId;
        private int[] privacyDialogViewIds = new int[0];
        private int webviewActivityLayoutId;
        private int[] webviewActivityViewIds = new int[0];
        private final int[] extendViewIds = new int[3];
        private final View.OnClickListener[] extendViewListeners = new View.OnClickListener[3];

        public Builder setAuthActivityLayoutId(int layoutId) {
            this.authActivityLayoutId = layoutId;
            return this;
        }

        public Builder setAuthActivityViewIds(int navGoBackId, int desensPhoneId, int brandViewId, int loginBtnId,
                                              int loginLoadingId, int loginTextId, int otherLoginId,
                                              int privacyCheckboxId, int privacyTextId) {
            this.authActivityViewIds = new int[]{navGoBackId, desensPhoneId, brandViewId, loginBtnId, loginLoadingId,
                    loginTextId, otherLoginId, privacyCheckboxId, privacyTextId};
            return this;
        }

        public Builder setPrivacyDialogLayoutId(int layoutId) {
            this.privacyDialogLayoutId = layoutId;
            return this;
        }

        public Builder setPrivacyDialogViewIds(int privacyTextId, int cancelId, int confirmId) {
            this.privacyDialogViewIds = new int[]{privacyTextId, cancelId, confirmId};
            return this;
        }

        public Builder setWebviewActivityLayoutId(int layoutId) {
            this.webviewActivityLayoutId = layoutId;
            return this;
        }

        public Builder setWebviewActivityViewIds(int goBackId, int progressBarId, int webViewId) {
            this.webviewActivityViewIds = new int[]{goBackId, progressBarId, webViewId};
            return this;
        }

        public Builder setExtendView1(int viewId, View.OnClickListener listener) {
            return extend(0, viewId, listener);
        }

        public Builder setExtendView2(int viewId, View.OnClickListener listener) {
            return extend(1, viewId, listener);
        }

        public Builder setExtendView3(int viewId, View.OnClickListener listener) {
            return extend(2, viewId, listener);
        }

        private Builder extend(int index, int viewId, View.OnClickListener listener) {
            extendViewIds[index] = viewId;
            extendViewListeners[index] = listener;
            return this;
        }

        public AuthPageConfig build() {
            return new AuthPageConfig(this);
        }
    }
}
