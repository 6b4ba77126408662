/*
 * Describes the request that posts the chosen interest ids; Lombok's chained setter lets
 * InterestPresenter.submit build it in one expression.
 */
package com.pelrotia.zhiqiu.business.interest.api;

import app.net.config.api.ApiRequest;

import lombok.Setter;
import lombok.experimental.Accessors;

@Setter
@Accessors(chain = true)
public class InterestSubmitApi implements ApiRequest {
    /**
     * Holds JSON text of the selected ids, for example "[3,7]".
     */
    public String data;

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

    @Override
    public String getApi() {
        return "v1/account/interest/submit";
    }

}
