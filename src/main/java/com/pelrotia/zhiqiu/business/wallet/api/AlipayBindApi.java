/*
 * Request for the wallet Alipay binding endpoint, carrying the auth code as its only field;
 * abandonFailTry is false and interceptByVisitor is true, as in every wallet request.
 */
package com.pelrotia.zhiqiu.business.wallet.api;

import app.net.config.api.ApiRequest;

/**
 * 绑定支付宝
 */
public class AlipayBindApi implements ApiRequest {
    public String auth_code;

    public AlipayBindApi(String auth_code) {
        this.auth_code = auth_code;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/account/wallet/bindAlipay";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

}
