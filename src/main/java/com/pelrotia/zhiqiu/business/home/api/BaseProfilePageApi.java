/*
 * Base request for a user's paged profile lists. It holds the target user id, annotated with
 * ApiParam name t_uid, and a start cursor that all subclasses share. Each subclass supplies its
 * own path, and both setters return this so calls can be chained.
 */
package com.pelrotia.zhiqiu.business.home.api;

import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;

public abstract class BaseProfilePageApi implements ApiRequest {

    @ApiParam(value = "t_uid")
    public String tUid;
    public String start;

    public BaseProfilePageApi(String tUid) {
        this.tUid = tUid;
    }

    /**
     * Stores the number as text, so setStart(20) gives the same "20" as setStart("20").
     */
    public BaseProfilePageApi setStart(int start) {
        this.start = String.valueOf(start);
        return this;
    }

    public BaseProfilePageApi setStart(String start) {
        this.start = start;
        return this;
    }

    @Override
    public abstract String getApi();

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }
}
