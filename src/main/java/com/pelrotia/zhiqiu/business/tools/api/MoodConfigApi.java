package com.pelrotia.zhiqiu.business.tools.api;

import app.net.config.api.ApiRequest;

/**
 * Parameterless request for the mood list at v1/feed/mood/list. interceptByVisitor returns true
 * and abandonFailTry returns false.
 */
public class MoodConfigApi implements ApiRequest {
    @Override
    public String getApi() {
        return "v1/feed/mood/list";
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
