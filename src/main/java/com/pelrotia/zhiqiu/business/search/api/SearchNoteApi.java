/*
 * Request for feed search results at v1/search/feed/index. Besides the query in content, it
 * carries a sort value, an ext string and both paging fields used elsewhere here: an int start and
 * a nextString.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.api.ApiRequest;

public class SearchNoteApi implements ApiRequest {

    public String content;
    public String sort;
    public String ext;
    public int start;
    public String nextString;

    public SearchNoteApi(String content, String sort, String ext, int start, String nextString) {
        this.content = content;
        this.sort = sort;
        this.ext = ext;
        this.start = start;
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/search/feed/index";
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
