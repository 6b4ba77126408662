/*
 * Describes a subscribe or unsubscribe request for the topic with the given id.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.annotation.ApiFlag;
import app.net.config.api.ApiRequest;

/**
 * 订阅，取消订阅话题
 */

public class SubscribeTopicApi implements ApiRequest {

    public String id;
    @ApiFlag
    public boolean isSubscribe;

    public SubscribeTopicApi(String id, boolean isSubscribe) {
        this.id = id;
        this.isSubscribe = isSubscribe;
    }

    @Override
    public String getApi() {
        // The flag is fixed in the constructor, so switching between subscribe and unsubscribe
        // needs a new instance.
        return isSubscribe ? "v1/feed/topic/subscribe" : "v1/feed/topic/unsubscribe";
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
