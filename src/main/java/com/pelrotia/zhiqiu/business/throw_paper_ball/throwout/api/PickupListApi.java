/*
 * Fetches the pickup list filtered by a parent and a child label id, along with a start value.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api;

import app.net.config.api.ApiRequest;

public class PickupListApi implements ApiRequest {

    public String start;
    public String parentLabelId;
    public String childLabelId;

    /**
     * All three values are Strings kept as given; start comes first, then the parent id, then the
     * child id, and a swapped call still compiles.
     */
    public PickupListApi(String start, String parentLabelId, String childLabelId){
        this.start = start;
        this.parentLabelId = parentLabelId;
        this.childLabelId = childLabelId;

    }

    @Override
    public String getApi() {
        return "v1/paperball/pickup/list";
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
