/*
 * Extends the authenticated web view with a JS bridge. init installs a WebViewBridgeAdapter,
 * registers one handler for each name in WebBridgeCommands.commands, and builds view and chrome
 * clients that share that bridge. Calls from H5 are posted through ThreadUtils.post into
 * handleJsCall, which dispatches by name to the current WebViewBridge and returns results on the
 * main handler. callH5Handler sends calls the other way, from native to H5. setJsNativeCallBack
 * writes into both clients, so it depends on init having run, and destroy swaps in an empty
 * adapter so the previous bridge is dropped.
 */
package com.pelrotia.zhiqiu.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;
import com.pelrotia.zhiqiu.webview.entity.H5InviteLearnTeamEntity;
import com.pelrotia.zhiqiu.webview.entity.H5SharePanelEntity;

import app.ui.util.ViewUtils;
import app.util.ThreadUtils;
import app.json.GsonUtils;
import app.deeplink.OpenPolicy;
import app.common.misc.SessionUtils;
import app.core.base.module.download.FeedDownloader;
import app.bridge.WebCallbackHandler;
import app.bridge.WebViewBridge;
import app.bridge.WebViewBridgeAdapter;
import app.bridge.WebBridgeCommands;

import java.util.HashMap;

public class GenzWebView extends WebViewWithAuth {

    public GenzWebViewClient genzWebViewClient;
    public GenzWebChromeClient genzWebChromeClient;
    public WebViewBridge jsNativeCallBack;
    public ViewGroup parent;

    public GenzWebView(Context context) {
        this(context, null);
    }

    public GenzWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The adapter is created before the clients so that both clients start with a non-null
        // bridge; a host replaces it later through setJsNativeCallBack.
        jsNativeCallBack = new WebViewBridgeAdapter();
        handlerJsCallNative();
        genzWebViewClient = new GenzWebViewClient(this, jsNativeCallBack);
        genzWebChromeClient = new GenzWebChromeClient(jsNativeCallBack);
        setDefaultHandler(new DefaultHandler());
        // Calling super directly skips this class's setWebViewClient and setWebChromeClient
        // overrides, which throw for other client types.
        super.setWebViewClient(genzWebViewClient);
        super.setWebChromeClient(genzWebChromeClient);
        VdsAgent.setWebChromeClient(this, genzWebChromeClient);
    }

    public void smartLoadUrl(String url) {
        // 有 session 时在请求头中带上 SESSIONID，没有 session 不设置
        HashMap<String, String> additionalHttpHeaders = new HashMap<>();
        CommonUserInfoEntity userInfo = SessionUtils.getConfig().getSession().userInfo;
        // With no user info or an empty token, the URL loads without the SESSIONID header.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getToken())) {
            loadUrl(url);
            return;
        }
        String sessionId = userInfo.getToken();
        additionalHttpHeaders.put("SESSIONID", sessionId);
        loadUrl(url, additionalHttpHeaders);
        // Only the header path reports to VdsAgent here; the no-token path reports through the
        // loadUrl(String) override below.
        VdsAgent.loadUrl(this, url, additionalHttpHeaders);
    }

    /**
     * 注册 native api 给 h5 调用
     */
    private void handlerJsCallNative() {
        // Each bridge call is posted again through ThreadUtils.post, so handleJsCall does not run
        // inside the bridge callback itself.
        registerHandlers((callHandlerName, jsonValue, callbackFunction) -> ThreadUtils.post(() -> handleJsCall(callHandlerName, callbackFunction, jsonValue)));
    }

    public void callH5Handler(String callHandlerName, String params) {
        // The reply callback is empty, so any result H5 sends back is dropped.
        ThreadUtils.mainHandler.post(() -> callHandler(callHandlerName, params, callbackFunction -> {}));
    }


    private void registerHandler(String handlerName, WebCallbackHandler handler) {
        // Every registered name wraps the same WebCallbackHandler, which receives the name it was
        // called under along with the data.
        registerHandler(handlerName, (data, callBack) -> {
            if (handler != null) {
                handler.handleResult(handlerName, data, callBack);
            }
        });
    }

    private void registerHandlers(WebCallbackHandler handler) {
        for (String handlerName : WebBridgeCommands.commands) {
            registerHandler(handlerName, handler);
        }
    }

    /**
     * Names not listed here are ignored, and their callback is never invoked.
     */
    public void handleJsCall(String callHandlerName, CallBackFunction callbackFunction, String data) {
        switch (callHandlerName) {
            case "closePage":
                // In GenzWebViewActivity, reload finishes the activity, so closePage closes the
                // page.
                jsNativeCallBack.reload();
                break;
            case "getAppInfo":
                // In GenzWebViewActivity, getCurrentUrl returns the H5UserAgentEntity as JSON,
                // while getClientInfo below answers with getUserAgent.
                ThreadUtils.mainHandler.post(() -> callbackFunction.onCallBack(jsNativeCallBack.getCurrentUrl()));
                break;
            case "goBack":
                jsNativeCallBack.onBack();
                break;
            case "getClientInfo":
                ThreadUtils.mainHandler.post(() -> callbackFunction.onCallBack(jsNativeCallBack.getUserAgent()));
                break;
            case "downloadFeed":
                // Uses the container given to setParent, which is null until setParent is called.
                // Each emitted progress entity is sent to H5 as JSON through
                // setDownloadFeedProgress.
                FeedDownloader.create(parent).subscribe(entity -> {
                    GsonUtils.toJson(entity);
                    callH5Handler("setDownloadFeedProgress", GsonUtils.toJson(entity));
                });
                break;
            case "customShareBt":
                // Null data is turned into an empty string before it is parsed.
                H5SharePanelEntity panelEntity = GsonUtils.fromJson(ViewUtils.nullToEmptyString(data), H5SharePanelEntity.class);
                jsNativeCallBack.showSharePanel(panelEntity);
                break;
            case "nativeInvite":
                H5InviteLearnTeamEntity entity = GsonUtils.fromJson(ViewUtils.nullToEmptyString(data), H5InviteLearnTeamEntity.class);
                jsNativeCallBack.showInviteDialog(entity);
                break;
        }
    }

    @Override
    @Deprecated
    public void setWebViewClient(WebViewClient client) {
        // Any client that is not a BridgeWebViewClient is rejected with
        // UnsupportedOperationException.
        if (!(client instanceof BridgeWebViewClient)) {
            throw new UnsupportedOperationException("do not use");
        }
        super.setWebViewClient(client);
    }

    @Override
    @Deprecated
    public void setWebChromeClient(WebChromeClient client) {
        // Only GenzWebChromeClient instances are accepted; any other chrome client throws.
        if (!(client instanceof GenzWebChromeClient)) {
            throw new UnsupportedOperationException("do not use");
        }
        super.setWebChromeClient(client);
        VdsAgent.setWebChromeClient(this, client);
    }

    /**
     * 给调用方调用
     */
    @Override
    @Deprecated
    public void loadUrl(String url) {
        super.loadUrl(url);
        VdsAgent.loadUrl(this, url);
    }

    @Override
    public void destroy() {
        // 换成空实现，不再持有原回调
        setJsNativeCallBack(new WebViewBridgeAdapter());
        super.destroy();
    }

    public void setJsNativeCallBack(WebViewBridge jsNativeCallBack) {
        this.jsNativeCallBack = jsNativeCallBack;
        // Each client keeps its own reference to the bridge, so all three must be updated together
        // to stay in step.
        genzWebViewClient.setJsNativeCallBack(jsNativeCallBack);
        genzWebChromeClient.setJsNativeCallBack(jsNativeCallBack);
    }

    public void setParent(ViewGroup parent) {
        this.parent = parent;
    }


    public void parseSchema(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // An empty url returns early. Otherwise the schema opens with OpenPolicy.ALWAYS_NOT when
        // ViewUtils reports schemas as blocked for this context, and with ALWAYS when it does not.
        ViewUtils.openSchema(url, null, ViewUtils.isSchemaBlocked(getContext()) ? OpenPolicy.ALWAYS_NOT : OpenPolicy.ALWAYS);
    }
}
