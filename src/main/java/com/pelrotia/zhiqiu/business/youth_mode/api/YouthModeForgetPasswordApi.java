/*
 * Request definition that tells the server the user tapped find-password in teenager mode; visitor
 * interception is on and abandonFailTry is off.
 */
package com.pelrotia.zhiqiu.business.youth_mode.api;

import app.net.config.api.ApiRequest;

/**
 * 功能描述 : 未成年模式忘记密码
 */
public class YouthModeForgetPasswordApi implements ApiRequest {

    @Override public String getApi() {
        return "v1/account/adolescent/clickFindPassword";
    }

    @Override public boolean interceptByVisitor() {
        return true;
    }

    @Override public boolean abandonFailTry() {
        return false;
    }
}
