/*
 * Topic search request sent to v1/feed/topic/search. The constructor sets both the name query and
 * nextString, and interceptByVisitor returns true.
 */
package com.pelrotia.zhiqiu.business.tools.api;

import app.net.config.api.ApiRequest;

public class SearchTopicApi implements ApiRequest {
    public String name;
    public String nextString;

    public SearchTopicApi(String name, String nextString) {
        this.name = name;
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/feed/topic/search";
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
