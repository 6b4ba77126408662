/*
 * Request for a paged geo feed list that carries type, id and start offset and names the
 * v1/geo/feed/list endpoint through getApi.
 */
package com.pelrotia.zhiqiu.business.detail.api;

import com.pelrotia.zhiqiu.common.doubleflow.api.BaseDoubleFlowPageApi;

public class LocationDetailListApi extends BaseDoubleFlowPageApi {

    public String type;
    public String id;
    public int start;

    public LocationDetailListApi(String type, String id, int start) {
        this.type = type;
        this.id = id;
        this.start = start;
    }

    @Override
    public String getApi() {
        return "v1/geo/feed/list";
    }
}
