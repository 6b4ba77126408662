/*
 * Request for the wallet Alipay unbinding endpoint; its only payload is idCardName, set in the
 * constructor, and it returns the same false and true flags as the other wallet requests.
 */
package com.pelrotia.zhiqiu.business.wallet.api;

import app.net.config.api.ApiRequest;

/**
 * 解绑支付宝
 */
public class AlipayUnbindApi implements ApiRequest{

    public String idCardName;

    public AlipayUnbindApi(String idCardName) {
        this.idCardName = idCardName;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/account/wallet/unbindAlipay";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

}
