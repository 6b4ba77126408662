/*
 * Request for study-room search results at v1/search/studyroom/list, with the query in content and
 * start held as a String rather than an int.
 */
package com.pelrotia.zhiqiu.business.search.api;

import app.net.config.api.ApiRequest;

/**
 * 搜索自习室
 */
public class SearchStudyRoomApi implements ApiRequest {
    public String content;

    public String start;

    public SearchStudyRoomApi(String content, String start) {
        this.content = content;
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/search/studyroom/list";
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
