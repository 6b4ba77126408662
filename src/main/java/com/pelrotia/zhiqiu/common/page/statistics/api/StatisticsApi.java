/*
 * Request descriptor for submitting statistics: it holds a prebuilt parameter string and gives the
 * ApiRequest layer the endpoint path and two fixed flags, false for abandonFailTry and true for
 * interceptByVisitor.
 */
package com.pelrotia.zhiqiu.common.page.statistics.api;

import app.net.config.api.ApiRequest;

public class StatisticsApi implements ApiRequest {

    public String params;

    public StatisticsApi(String params){
        this.params = params;
    }

    @Override
    public String getApi() {
        return "v1/statistics/index/submit";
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
