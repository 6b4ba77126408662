/*
 * Request that asks the phone-code endpoint to send a text verify code to a country code and
 * mobile. Every field is set through a chained setter that returns this.
 */
package com.pelrotia.zhiqiu.business.login.api;

import app.net.config.api.ApiRequest;

public class ObtainVerifyCodeApi implements ApiRequest {

    public String countryCode;
    public String mobile;
    /**
     * This field has no default from SessionUtils as the login requests have, so it stays null
     * unless setDeviceId is called.
     */
    public String deviceId;

    @Override
    public String getApi() {
        return "v1/common/verify/getPhoneCode";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public boolean interceptByVisitor() {
        return false;
    }

    public ObtainVerifyCodeApi setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public ObtainVerifyCodeApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public ObtainVerifyCodeApi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }
}
