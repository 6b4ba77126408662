/*
 * Request that searches feed labels at v1/feed/label/search; the query field is called name rather
 * than content, and paging goes through nextString.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.api.ApiRequest;

public class SearchTagApi implements ApiRequest {

    public String name;
    public String nextString;

    public SearchTagApi(String name, String nextString) {
        this.name = name;
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/feed/label/search";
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
