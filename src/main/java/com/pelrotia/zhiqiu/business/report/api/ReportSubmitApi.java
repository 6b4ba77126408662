/*
 * Builder-made request that posts one report to the submit endpoint, with the reason, target ids,
 * description and images.
 */
package com.pelrotia.zhiqiu.business.report.api;

import app.net.config.api.ApiRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class ReportSubmitApi implements ApiRequest {
    public int id;
    public String name;
    //类型 feed=动态 user=用户
    public String type;
    public String beReportId;
    public String beReportRoomId;
    public String desc;
    /**
     * Holds the uploaded image guids as a JSON array string, filled in by ReportPagePresenter
     * after the uploads finish.
     */
    public String images;


    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public String getApi() {
        return "v1/relation/report/submit";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
