/*
 * Request for user search results at v1/search/user/index, with the query in content and an int
 * start offset; all three overrides return fixed values.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.api.ApiRequest;

public class SearchUserApi implements ApiRequest {

    public String content;

    public int start;

    public SearchUserApi(String content, int start) {
        this.content = content;
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/search/user/index";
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
