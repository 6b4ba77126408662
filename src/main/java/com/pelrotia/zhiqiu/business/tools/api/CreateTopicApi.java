/*
 * Request that creates a feed topic from the given name, sent to the v1/feed/topic/create path.
 * interceptByVisitor returns true and abandonFailTry returns false.
 */
package com.pelrotia.zhiqiu.business.tools.api;

import app.net.config.api.ApiRequest;

public class CreateTopicApi implements ApiRequest {
    public String name;

    public CreateTopicApi(String name) {
        this.name = name;
    }

    @Override
    public String getApi() {
        return "v1/feed/topic/create";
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
