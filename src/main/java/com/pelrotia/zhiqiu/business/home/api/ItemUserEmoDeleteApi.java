/*
 * Request to v1/emo/index/delete that carries the emoId passed at construction; interceptByVisitor
 * returns true and abandonFailTry returns false.
 */
package com.pelrotia.zhiqiu.business.home.api;

import app.net.config.api.ApiRequest;

public class ItemUserEmoDeleteApi implements ApiRequest {

    public String emoId;

    public ItemUserEmoDeleteApi(String emoId) {
        this.emoId = emoId;
    }

    @Override
    public String getApi() {
        return "v1/emo/index/delete";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
