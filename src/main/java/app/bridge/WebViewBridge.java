/*
 * Declares what a web page host offers the bridge: loading a URL, reload and back, page title and
 * load progress, share and invite dialogs, the file chooser callback, the user agent, and results
 * sent back by numeric callback id.
 */
package app.bridge;

import android.webkit.ValueCallback;

import com.pelrotia.zhiqiu.webview.entity.H5InviteLearnTeamEntity;
import com.pelrotia.zhiqiu.webview.entity.H5SharePanelEntity;

public interface WebViewBridge {
    String getCurrentUrl();
    void showSharePanel(H5SharePanelEntity entity);
    void loadUrl(String url);
    void onProgressChanged(int progress);
    void invokeCallback(int callbackId, String name, String data);
    void setTitle(String title);
    void setFileChooserCallback(ValueCallback<?> callback);
    String getUserAgent();
    void showInviteDialog(H5InviteLearnTeamEntity entity);
    void onBack();
    void reload();
}
