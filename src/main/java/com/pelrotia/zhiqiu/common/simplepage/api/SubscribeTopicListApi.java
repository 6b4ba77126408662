/*
 * Describes a request to v1/feed/topic/subscribeList whose only field is the string nextString, so
 * unlike the id-keyed requests here it sends no id.
 */
package com.pelrotia.zhiqiu.common.simplepage.api;

import app.net.config.api.ApiRequest;

public class SubscribeTopicListApi implements ApiRequest {
    public String nextString;

    public SubscribeTopicListApi(String nextString) {
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/feed/topic/subscribeList";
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
