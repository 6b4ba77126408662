/*
 * Implements every WebViewBridge method as a no-op, so a subclass overrides only the calls it
 * handles.
 */
package app.bridge;

import android.webkit.ValueCallback;

import com.pelrotia.zhiqiu.webview.entity.H5InviteLearnTeamEntity;
import com.pelrotia.zhiqiu.webview.entity.H5SharePanelEntity;

public class WebViewBridgeAdapter implements WebViewBridge {
    @Override
    public String getCurrentUrl() {
        // Returns an empty string rather than null, so callers always get a non-null URL.
        return "";
    }

    @Override
    public void showSharePanel(H5SharePanelEntity entity) {

    }

    @Override
    public void loadUrl(String url) {

    }

    @Override
    public void onProgressChanged(int progress) {

    }

    @Override
    public void invokeCallback(int callbackId, String name, String data) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setFileChooserCallback(ValueCallback<?> callback) {

    }

    @Override
    public String getUserAgent() {
        // Also returns an empty string rather than null for the user agent.
        return "";
    }

    @Override
    public void showInviteDialog(H5InviteLearnTeamEntity entity) {

    }

    @Override
    public void onBack() {

    }

    @Override
    public void reload() {

    }
}
