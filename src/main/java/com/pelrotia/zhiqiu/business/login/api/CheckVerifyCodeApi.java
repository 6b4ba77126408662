/*
 * Request that sends a country code, a mobile number, a device id and the code the user typed to
 * the phone-code check endpoint. Every field is public and set through a chained setter that
 * returns this.
 */
package com.pelrotia.zhiqiu.business.login.api;

import app.net.config.api.ApiRequest;

public class CheckVerifyCodeApi implements ApiRequest {
    public String countryCode;
    public String mobile;
    public String deviceId;
    /**
     * None of the four fields has a default, so any field left unset stays null, deviceId
     * included, unlike the login requests that fill it from SessionUtils.
     */
    public String verifyCode;

    @Override
    public String getApi() {
        return "v1/common/verify/checkPhoneCode";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public boolean interceptByVisitor() {
        return false;
    }

    public CheckVerifyCodeApi setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public CheckVerifyCodeApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public CheckVerifyCodeApi setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public CheckVerifyCodeApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
