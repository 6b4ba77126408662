/*
 * Request that searches the friend list at v1/search/friend/index; content is the query and start
 * is an int offset, the same shape as SearchUserApi.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.api.ApiRequest;

public class SearchCreateChatApi implements ApiRequest {

    public String content;

    public int start;

    public SearchCreateChatApi(String content, int start) {
        this.content = content;
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/search/friend/index";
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
