/*
 * Address search request sent to v1/geo/search/poi. It carries a keyword, a latitude and longitude
 * pair, and an integer start value, and each field is set through chained Lombok setters.
 */
package com.pelrotia.zhiqiu.business.tools.api;

import lombok.Setter;
import lombok.experimental.Accessors;
import app.net.config.api.ApiRequest;

@Setter
@Accessors(chain = true)
public class SearchFeedAddressApi implements ApiRequest {
    public String keyword;
    /**
     * lat and lng default to 0.0 when unset.
     */
    public double lat;
    public double lng;
    public int start;
    /*请求地址*/
    @Override
    public String getApi() {
        return "v1/geo/search/poi";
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
