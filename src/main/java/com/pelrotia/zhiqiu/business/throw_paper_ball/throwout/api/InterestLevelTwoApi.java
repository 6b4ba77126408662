/*
 * Lists the child labels under one parent label, for either the throw or the pickup path.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.api;

import app.net.config.api.ApiRequest;

public class InterestLevelTwoApi implements ApiRequest {

    public boolean isThrow;

    public String parentLabelId;

    /**
     * isThrow only chooses the path in getApi; parentLabelId is kept as given in both cases.
     */
    public InterestLevelTwoApi(boolean isThrow, String parentLabelId){
        this.isThrow = isThrow;
        this.parentLabelId = parentLabelId;
    }

    @Override
    public String getApi() {
        // true gives throw/childLabelListByParent, and false gives pickup/childLabelListByParent.
        return isThrow ? "v1/paperball/throw/childLabelListByParent" : "v1/paperball/pickup/childLabelListByParent";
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
