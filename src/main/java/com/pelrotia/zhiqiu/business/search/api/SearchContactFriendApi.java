/*
 * Request that searches contacts at v1/search/mail/index, with the query in content and an int
 * start offset; it has the same flags as the other search requests.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.api.ApiRequest;

public class SearchContactFriendApi implements ApiRequest {

    public String content;

    public int start;

    public SearchContactFriendApi(String content, int start) {
        this.content = content;
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/search/mail/index";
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
