/*
 * Request that submits the contact list as a single string, addressList, to v1/mail/index/submit;
 * the format of that string is whatever the caller builds.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.api.ApiRequest;

public class ContactUploadApi implements ApiRequest {

    public String addressList;

    public ContactUploadApi(String addressList) {
        this.addressList = addressList;
    }

    @Override
    public String getApi() {
        return "v1/mail/index/submit";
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
