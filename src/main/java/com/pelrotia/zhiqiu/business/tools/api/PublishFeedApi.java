/*
 * Request that publishes a new feed to v1/feed/upload/index. Lombok generates a setter per field,
 * and chain accessors make each setter return this, so a caller can set every field in one
 * expression.
 */
package com.pelrotia.zhiqiu.business.tools.api;

import lombok.Setter;
import lombok.experimental.Accessors;
import app.net.config.api.ApiRequest;

@Setter
@Accessors(chain = true)
public class PublishFeedApi implements ApiRequest {
    public String title;
    public String desc;
    public String images;
    /**
     * Flags such as isPrivate and isMoodFeed are ints, not booleans, and default to 0.
     */
    public int isPrivate;
    public String addressInfo;
    public String topic;
    public int isMoodFeed;
    public String moodInfo;
    public String voiceDesc;

    @Override
    public String getApi() {
        return "v1/feed/upload/index";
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
