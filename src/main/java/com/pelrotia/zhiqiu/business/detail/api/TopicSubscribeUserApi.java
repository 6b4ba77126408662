/*
 * Describes the request for the users subscribed to a topic. It is built from the topic id and a
 * nextString value, both fixed in the constructor.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.api.ApiRequest;

/**
 * 话题订阅用户
 */

public class TopicSubscribeUserApi implements ApiRequest {

    public String id;
    public String nextString;

    public TopicSubscribeUserApi(String id, String nextString) {
        this.id = id;
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/feed/topic/userList";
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
