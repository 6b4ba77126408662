/*
 * Request to v1/emo/index/publish that carries the text content given at construction;
 * interceptByVisitor returns true and abandonFailTry returns false.
 */
package com.pelrotia.zhiqiu.business.home.api;

import app.net.config.api.ApiRequest;

public class PublishEmoApi implements ApiRequest {

    public String content;

    public PublishEmoApi(String content) {
        this.content = content;
    }

    @Override
    public String getApi() {
        return "v1/emo/index/publish";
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
