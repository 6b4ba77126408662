/*
 * Request for quality friend recommendations built on BaseDoubleFlowPageApi; this class only fixes
 * the endpoint path and the abandonFailTry and interceptByVisitor answers.
 */
package com.pelrotia.zhiqiu.business.recommend.api;

import com.pelrotia.zhiqiu.common.doubleflow.api.BaseDoubleFlowPageApi;

/**
 * 优质好友推荐接口
 */
public class QualityRecommendApi extends BaseDoubleFlowPageApi {

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/homepage/quality/lists";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
