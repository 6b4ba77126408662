/*
 * Request with no parameters to a fixed endpoint path; it answers abandonFailTry and
 * interceptByVisitor the same way as the other request classes in this package.
 */
package com.pelrotia.zhiqiu.business.recommend.api;

import app.net.config.api.ApiRequest;

public class ContactFriendSizeApi implements ApiRequest {
    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/mail/index/registerCount";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
