/*
 * Request that searches content inside one community, identified by id, at
 * v1/community/admin/searchContent; content holds the query, and paging uses nextString, as in the
 * content-manager list request.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.api.ApiRequest;

/**
 * 社区管理搜索列表
 */
public class SearchCommunityContentDescApi implements ApiRequest {
    public String id;
    public String content;
    public String nextString;

    public SearchCommunityContentDescApi(String id, String content, String nextString) {
        this.id = id;
        this.content = content;
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/community/admin/searchContent";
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
