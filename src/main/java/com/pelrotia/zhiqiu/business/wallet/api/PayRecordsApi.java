/*
 * Request for the wallet records endpoint, carrying the symbol and start strings that the
 * constructor stores unchanged; the retry and visitor flags match the other wallet requests.
 */
package com.pelrotia.zhiqiu.business.wallet.api;

import app.net.config.api.ApiRequest;

/**
 * 获取收支记录接口
 */
public class PayRecordsApi implements ApiRequest {

    public String symbol;
    public String start;

    public PayRecordsApi(String symbol, String start) {
        this.symbol = symbol;
        this.start = start;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/account/wallet/records";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
