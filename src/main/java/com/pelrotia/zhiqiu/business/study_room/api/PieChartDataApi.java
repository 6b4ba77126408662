/*
 * Request for pie-chart time data under the tomatoclock history path, sent with a numeric chart
 * type.
 */
package com.pelrotia.zhiqiu.business.study_room.api;

import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;

import app.net.config.api.ApiRequest;

public class PieChartDataApi implements ApiRequest {


    public int type;


    /**
     * Only the int in the tab's type field is kept, so a null tab throws NullPointerException
     * here.
     */
    public PieChartDataApi(ChartTabType type){
        this.type = type.type;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/tomatoclock/history/timePieChart";
    }
}
