/*
 * Startup request for v1/common/index/startup. When constructed it captures the start mode plus
 * device details: an id from MDevice.getmmuid built from the session uuid, a model label and an OS
 * label.
 */
package com.pelrotia.zhiqiu.business.home.api;

import android.os.Build;
import android.text.TextUtils;

import com.talvetra.hdata.android.MDevice;

import app.common.misc.SessionUtils;
import app.net.config.api.ApiRequest;
import app.ui.util.ViewUtils;
import app.client.core.common.util.CommonUtils;

public class StartupAppApi implements ApiRequest {

    public int startMode;
    public String mmuid;

    public String model;
    public String rom; // 操作系统版本

    public StartupAppApi(int startMode) {
        this.startMode = startMode;
        this.mmuid = MDevice.getmmuid(ViewUtils.appContext, SessionUtils.getUuid());
        // If the brand is empty, the plain model is used; otherwise the value is the brand and the
        // device name joined by one space.
        this.model = TextUtils.isEmpty(CommonUtils.getBrand()) ? CommonUtils.getModel() : CommonUtils.getBrand() + " " + CommonUtils.getDeviceName();
        // The value reads "Android " followed by Build.VERSION.RELEASE.
        this.rom = new StringBuilder().append("Android ").append(Build.VERSION.RELEASE).toString();
    }

    @Override
    public String getApi() {
        return "v1/common/index/startup";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
