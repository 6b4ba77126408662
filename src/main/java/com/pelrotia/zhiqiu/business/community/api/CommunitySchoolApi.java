/*
 * Request descriptor for the school item list of the community square, keyed by the city string
 * given to the constructor and held in a public field.
 */
package com.pelrotia.zhiqiu.business.community.api;

import androidx.annotation.NonNull;

import app.net.config.api.ApiRequest;

/**
 * @description: 同城
 */
public class CommunitySchoolApi implements ApiRequest {

    public String city;

    public CommunitySchoolApi(String city) {
        this.city = city;
    }

    @NonNull
    @Override
    public String getApi() {
        return "v1/community/square/schoolItemList";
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
