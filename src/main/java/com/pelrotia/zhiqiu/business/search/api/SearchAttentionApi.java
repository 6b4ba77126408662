/*
 * Request that searches inside the follow list at v1/search/follow/index, taking the typed text as
 * content and an int start for paging.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.api.ApiRequest;

/**
 * 关注列表搜索
 */
public class SearchAttentionApi implements ApiRequest {

    public int start;

    public String content;

    public SearchAttentionApi(int start, String content) {
        this.start = start;
        this.content = content;
    }

    @Override
    public String getApi() {
        return "v1/search/follow/index";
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
