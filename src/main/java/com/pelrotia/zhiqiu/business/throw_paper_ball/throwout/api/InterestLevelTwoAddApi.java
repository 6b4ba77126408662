/*
 * Request to the throw createChildLabel endpoint, pairing a new label name with the id of the
 * parent label it goes under.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api;

import app.net.config.api.ApiRequest;

/**
 * 自定义标签 请求
 */
public class InterestLevelTwoAddApi implements ApiRequest {

    public String parentLabelId;

    public String name;


    /**
     * Parent id comes first and name second; both are Strings, so a swapped call still compiles.
     */
    public InterestLevelTwoAddApi(String parentLabelId, String name){
        this.parentLabelId = parentLabelId;
        this.name = name;
    }

    @Override
    public String getApi() {
        return "v1/paperball/throw/createChildLabel";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
