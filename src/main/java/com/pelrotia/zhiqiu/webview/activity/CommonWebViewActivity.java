package com.pelrotia.zhiqiu.webview.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.pelrotia.zhiqiu.webview.GenzWebViewActivity;

import app.databinding2.WebViewBinding;
import app.json.GsonUtils;
import app.ui.util.ViewUtils;

/**
 * In-app browser: loads the url it was started with (with the session header when signed in) and
 * shows the given title, or the page's own title when none was given. The optional jump bean
 * travels along as JSON under "key_jump_bean".
 */
public class CommonWebViewActivity extends GenzWebViewActivity<WebViewBinding> {
    public static final String KEY_URL = "key_url";
    public static final String KEY_TITLE = "key_title";
    public static final String KEY_JUMP_BEAN = "key_jump_bean";

    public String fixedTitle;
    public ValueCallback<Uri[]> fileChooserCallback;

    public static void start(String url, String title, @Nullable GotoBean.PrmBean jumpBean) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(ViewUtils.getCurrentContext(), CommonWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title == null ? "" : title);
        if (jumpBean != null) {
            intent.putExtra(KEY_JUMP_BEAN, GsonUtils.toJson(jumpBean));
        }
        ViewUtils.startActivity(ViewUtils.getCurrentContext(), intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_common_web_view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fixedTitle = getIntent().getStringExtra(KEY_TITLE);
        binding.titleBar.setTitle(fixedTitle == null ? "" : fixedTitle);
        String url = getIntent().getStringExtra(KEY_URL);
        if (!TextUtils.isEmpty(url)) {
            webView.smartLoadUrl(url);
        }
    }

    /** The page title is shown only when the screen was not started with one. */
    @Override
    public void setTitle(String title) {
        if (TextUtils.isEmpty(fixedTitle) && binding != null) {
            binding.titleBar.setTitle(title == null ? "" : title);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void setFileChooserCallback(ValueCallback<?> callback) {
        // No picker is offered: the page is told at once that nothing was chosen.
        if (callback != null) {
            ((ValueCallback<Uri[]>) callback).onReceiveValue(null);
        }
    }
}
