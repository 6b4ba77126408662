/*
 * Describes the user search request behind @ mentions, carrying the typed content and a start
 * offset. Both setters return this, so they can be chained.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import app.net.config.api.ApiRequest;

/**
 * 输入@，搜索用户列表
 */
public class AtSearchUserApi implements ApiRequest {

    public String content;
    /**
     * An int, so it stays 0 until setStart is called.
     */
    public int start;

    public AtSearchUserApi setContent(String content) {
        this.content = content;
        return this;
    }

    public AtSearchUserApi setStart(int start) {
        this.start = start;
        return this;
    }

    @Override
    public String getApi() {
        return "v1/comment/aite/searchUser";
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
