/*
 * Request with no parameters for the registration country-code list, returning false from both
 * abandonFailTry and interceptByVisitor.
 */
package com.pelrotia.zhiqiu.business.login.api;

import app.net.config.api.ApiRequest;

public class CountrySelectApi implements ApiRequest {
    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/account/register/countryCodeList";
    }

    @Override
    public boolean interceptByVisitor() {
        return false;
    }
}
