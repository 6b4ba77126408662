/*
 * Request for account deletion, sent to a fixed endpoint with the mobile, country code and verify
 * code given at construction.
 */
package com.pelrotia.zhiqiu.business.setting.api;

import app.net.config.api.ApiRequest;

public final class AccountDeleteApi implements ApiRequest {

    public String mobile;
    public String countryCode;
    public String verifyCode;

    /**
     * The order is mobile, then country code, then code; all are Strings, so swapped arguments
     * still compile.
     */
    public AccountDeleteApi(String mobile, String country_code, String verify_code) {
        this.mobile = mobile;
        this.countryCode = country_code;
        this.verifyCode = verify_code;
    }

    @Override
    public String getApi() {
        return "v1/account/delete/index";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
