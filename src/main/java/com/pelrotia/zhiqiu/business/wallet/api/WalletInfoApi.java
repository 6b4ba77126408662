/*
 * Request for the wallet info endpoint with no payload; abandonFailTry returns false and
 * interceptByVisitor returns true.
 */
package com.pelrotia.zhiqiu.business.wallet.api;

import app.net.config.api.ApiRequest;

/**
 * 获余额信息和账户状态接口
 */
public class WalletInfoApi implements ApiRequest {

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/account/wallet/info";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }

}
