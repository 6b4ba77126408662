/*
 * Describes the request for the report reason list. Callers pick feed or user with the chainable
 * methods, which set type. The request then goes to the reason-list endpoint and is allowed for
 * visitors.
 */
package com.pelrotia.zhiqiu.business.report.api;

import app.net.config.api.ApiRequest;

public class ReportReasonApi implements ApiRequest {

    //类型 feed=动态 user=用户
    public String type;

    public ReportReasonApi reportFeed() {
        this.type = "feed";
        return this;
    }

    public ReportReasonApi reportUser() {
        this.type = "user";
        return this;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public String getApi() {
        return "v1/relation/report/reasonList";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
