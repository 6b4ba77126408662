/*
 * Verify-code login on the shared login endpoint: the country code, mobile and received code come
 * through chained setters, and deviceId is taken from the session UUID when the instance is
 * created.
 */
package com.pelrotia.zhiqiu.business.login.api;

import app.common.misc.SessionUtils;

public final class VerifyLoginApi extends BaseLoginApi {

    public String countryCode;
    public String mobile;
    public String verifyCode;
    public String deviceId = SessionUtils.getUuid();

    public VerifyLoginApi setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public VerifyLoginApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public VerifyLoginApi setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
