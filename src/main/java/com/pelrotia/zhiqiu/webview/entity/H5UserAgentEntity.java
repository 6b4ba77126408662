package com.pelrotia.zhiqiu.webview.entity;

import android.os.Build;

import java.io.Serializable;

import app.ui.util.ViewUtils;

/**
 * Answer to the page's "getAppInfo" call: which app, version and system the page runs in.
 */
public class H5UserAgentEntity implements Serializable {
    public String platform = "android";
    public String appVersion = ViewUtils.getVersionName();
    public long versionCode = ViewUtils.getVersionCode();
    public String osVersion = Build.VERSION.RELEASE;
    public String model = Build.MODEL;
}
