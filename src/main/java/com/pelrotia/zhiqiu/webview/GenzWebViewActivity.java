/*
 * Base activity for web pages whose layout holds a GenzWebView. onCreate inflates the subclass
 * layout through data binding, takes the web view from the binding, and registers the activity as
 * the bridge, so H5 commands reach its WebViewBridge methods. Resume, pause and state saving are
 * forwarded to the web view, and onDestroy detaches and destroys it. The bridge methods open share
 * and invite dialogs, answer info queries with JSON, and turn closePage into finishing the page.
 */
package com.pelrotia.zhiqiu.webview;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.business.share.entity.ShareDataType;
import com.pelrotia.zhiqiu.business.share.entity.ShareLearnTeamData;
import com.pelrotia.zhiqiu.business.share.entity.ShareUrlData;
import com.pelrotia.zhiqiu.common.ui.base.BaseActivity;
import com.pelrotia.zhiqiu.webview.activity.CommonWebViewActivity;
import com.pelrotia.zhiqiu.webview.entity.H5ClientInfoEntity;
import com.pelrotia.zhiqiu.webview.entity.H5InviteLearnTeamEntity;
import com.pelrotia.zhiqiu.webview.entity.H5SharePanelEntity;
import com.pelrotia.zhiqiu.webview.entity.H5UserAgentEntity;

import share.sheet.ShareImageDialog;
import share.sheet.ShareUrlDialog;
import app.ui.util.ViewUtils;
import app.json.GsonUtils;
import app.databinding2.WebTitleBarBinding;
import app.bridge.WebViewBridge;

import java.util.Arrays;

/**
 * 通用 web 页面基类
 * 具体使用场景参考{@link CommonWebViewActivity}
 */
public abstract class GenzWebViewActivity<B extends ViewDataBinding> extends BaseActivity implements WebViewBridge {

    public B binding;

    public GenzWebView webView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());

        // The cast requires getLayoutId to return a layout whose binding is a WebTitleBarBinding.
        webView = ((WebTitleBarBinding) binding).webView;
        webView.setJsNativeCallBack(this);
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        webView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        ((ViewGroup) webView.getParent()).removeAllViews();
        // The view is removed from its parent first. destroy then swaps in an empty bridge, so the
        // web view no longer refers to this activity.
        webView.destroy();
        // Clearing the field lets loadUrl's null check skip any call that arrives after
        // destruction.
        webView = null;
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(@Nullable Bundle outState) {
        webView.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void invokeCallback(int id, String function, String args) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void reload() {
        // H5's closePage command lands here, so the page is finished rather than reloaded.
        ViewUtils.finishSafely(this);
    }

    /**
     * 通知 H5 页面加载完成
     */
    @Override
    public void loadUrl(String url) {
        // The url argument is ignored; this only tells H5 that the page has finished loading.
        if (webView == null) return;
        webView.callH5Handler("onPageFinished", "");
    }

    /**
     * h5分享
     */
    @Override
    public void showSharePanel(H5SharePanelEntity panelEntity) {
        String messageUrl = panelEntity.messageH5URL;
        String messageContent = panelEntity.messageText;
        // The subtitle is always set to an empty string.
        String title = "";
        String imageUrl = panelEntity.messageImageURL;
        int shareFeedOrH5 = panelEntity.shareH5orFeed;
        ShareUrlData shareUrlData = new ShareUrlData(this, messageUrl);
        shareUrlData.setShareImg(imageUrl);
        shareUrlData.setShareText(messageContent);
        shareUrlData.setSubTitle(title);
        shareUrlData.setShareH5orFeed(shareFeedOrH5);
        // Drops the first allowed channel; for example, four channels leave the last three.
        // copyOfRange needs the array to hold at least one entry.
        shareUrlData.setCanBeSharedChannels(Arrays.copyOfRange(shareUrlData.getCanBeSharedChannels(), 1, shareUrlData.getCanBeSharedChannels().length));
        ShareUrlDialog.Holder.INSTANCE.showUrlShare(shareUrlData);
    }

    @Override
    public String getCurrentUrl() {
        return GsonUtils.toJson(new H5UserAgentEntity());
    }

    /**
     * h5识别native
     */
    @Override
    public String getUserAgent() {
        return H5ClientInfoEntity.getCallbackData();
    }

    @Override
    public void onBack() {
        // H5's goBack command comes here, so it follows the same history-first rule as the
        // hardware back button.
        onBackPressed();
    }

    @Override
    public void setFileChooserCallback(ValueCallback<?> filePathCallback) {

    }

    @Override
    public void startLoadData() {

    }

    @Override
    public void onProgressChanged(int progress) {
    }

    @Override
    public void showInviteDialog(H5InviteLearnTeamEntity entity) {
        ShareLearnTeamData shareUserData = new ShareLearnTeamData(this);
        shareUserData.setH5InviteLearnTeamData(entity);
        shareUserData.createShareUserDataForIM();
        ShareImageDialog shareImageDialog = ShareImageDialog.Holder.INSTANCE;
        // Nothing is shown unless the built share data reports the LEARN_TEAM type.
        if (shareUserData.getShareDataType() == ShareDataType.LEARN_TEAM) {
            H5InviteLearnTeamEntity h5InviteLearnTeamData = shareUserData.getH5InviteLearnTeamData();
            // When the value is 2, the outside image is downloaded first and the dialog is shown
            // with that bitmap; any other value opens the dialog without an image.
            if (h5InviteLearnTeamData.shareH5orFeedOutside == 2) {
                ViewUtils.downloadImage(h5InviteLearnTeamData.messageImageURLOutside, bitmap -> {
                    shareImageDialog.setImageAndShow(shareUserData, bitmap);
                });
            } else {
                shareImageDialog.showShareDialog(shareUserData, null);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's history and only leaves the activity once there
        // is nothing left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
