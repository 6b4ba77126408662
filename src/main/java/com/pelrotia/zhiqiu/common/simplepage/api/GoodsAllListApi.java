/*
 * Describes a request to v1/feed/label/seriesList keyed by a string id plus a nextString value;
 * GoodsAllEntity declares a nextString field of the same name.
 */
package com.pelrotia.zhiqiu.common.simplepage.api;

import app.net.config.api.ApiRequest;

public class GoodsAllListApi implements ApiRequest {
    public String id;
    public String nextString;

    /**
     * Both values are stored as given, with no check for null or empty strings.
     */
    public GoodsAllListApi(String id, String nextString) {
        this.id = id;
        this.nextString = nextString;
    }

    @Override
    public String getApi() {
        return "v1/feed/label/seriesList";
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
