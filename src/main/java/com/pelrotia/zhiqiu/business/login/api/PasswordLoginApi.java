/*
 * Login with mobile and password on the shared login endpoint; the country code, mobile and
 * password come through chained setters.
 */
package com.pelrotia.zhiqiu.business.login.api;

import app.common.misc.SessionUtils;

public final class PasswordLoginApi extends BaseLoginApi {

    public String countryCode;
    public String mobile;
    public String password;
    /**
     * Filled from the session UUID when the instance is created; with no setter, only direct
     * assignment to the public field changes it.
     */
    public String deviceId = SessionUtils.getUuid();

    public PasswordLoginApi setCountryCode(String countryCode) {
        this.countryCode = countryCode;
        return this;
    }

    public PasswordLoginApi setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public PasswordLoginApi setPassword(String password) {
        this.password = password;
        return this;
    }
}
