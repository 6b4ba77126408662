/*
 * Request definition that opens or closes teenager mode, carrying the chosen direction and the
 * password entered by the user.
 */
package com.pelrotia.zhiqiu.business.youth_mode.api;

import app.net.config.api.ApiRequest;

/**
 * 功能描述 : 开启/关闭未成年人开关接口
 */
public class YouthModeSwitchApi implements ApiRequest {

    public boolean toOpen;
    public String adoPassword;

    public YouthModeSwitchApi(boolean toOpen, String adoPassword) {
        this.toOpen = toOpen;
        this.adoPassword = adoPassword;
    }

    @Override public String getApi() {
        // toOpen is read on every getApi call, so changing the public field after construction
        // changes which endpoint is used.
        if (toOpen){
            return "v1/account/adolescent/open";
        }
        return "v1/account/adolescent/close";
    }
    @Override public boolean abandonFailTry() {
        return false;
    }

    @Override public boolean interceptByVisitor() {
        return true;
    }
}
