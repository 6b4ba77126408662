/*
 * Request that sets the new phone number. It carries the new mobile, country code and code, plus
 * the sign or the appeal values, whichever the caller has.
 */
package com.pelrotia.zhiqiu.business.setting.api;

import app.net.config.api.ApiRequest;

public final class PhoneModifyApi implements ApiRequest {

    public String mobile;
    public String countryCode;
    public String verifyCode;
    public String sign;
    public String observationCountryCode;
    public String observationMobile;
    public String password;

    /**
     * The appeal arguments are stored under other names: appealCountryCode goes to
     * observationCountryCode, appealMobile to observationMobile and appealPassword to password;
     * null arguments stay null.
     */
    public PhoneModifyApi(String mobile, String country_code, String verify_code, String sign, String appealCountryCode, String appealMobile, String appealPassword) {
        this.mobile = mobile;
        this.countryCode = country_code;
        this.verifyCode = verify_code;
        this.sign = sign;
        this.observationCountryCode = appealCountryCode;
        this.observationMobile = appealMobile;
        this.password = appealPassword;
    }

    @Override
    public String getApi() {
        return "v1/account/profile/modifyUserMobile";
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
