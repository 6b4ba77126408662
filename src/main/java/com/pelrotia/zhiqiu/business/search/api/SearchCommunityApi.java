/*
 * Request for community search results at v1/search/community/list, with the query in content and
 * paging through the nextString string instead of a numeric start.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.api.ApiRequest;

/**
 * 圈子
 */
public class SearchCommunityApi implements ApiRequest {

    public String content;
    public String nextString;

    public SearchCommunityApi(String content,String nextString) {
        this.content = content;
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/search/community/list";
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
