/*
 * Paged school search request: a keyword, a start offset and a latitude/longitude pair go to the
 * geo school-search endpoint through chained setters.
 */
package com.pelrotia.zhiqiu.business.login.api;

import app.net.config.api.ApiRequest;

public class SearchHighSchoolApi implements ApiRequest {

    public String keyword;
    /**
     * Unset numeric fields keep Java defaults: start stays 0, and lat and lng stay 0.0, so an
     * unset position reads as 0,0.
     */
    public int start;
    public double lat;
    public double lng;

    @Override
    public String getApi() {
        return "v1/geo/search/school";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public boolean interceptByVisitor() {
        return false;
    }

    public SearchHighSchoolApi setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SearchHighSchoolApi setStart(int start) {
        this.start = start;
        return this;
    }

    public SearchHighSchoolApi setLat(double lat) {
        this.lat = lat;
        return this;
    }

    public SearchHighSchoolApi setLng(double lng) {
        this.lng = lng;
        return this;
    }
}
