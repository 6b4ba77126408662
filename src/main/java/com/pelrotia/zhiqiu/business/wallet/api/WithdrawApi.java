/*
 * Request for the wallet withdraw endpoint whose only payload is the integer money field; it
 * returns false and true for the retry and visitor flags, as its sibling requests do.
 */
package com.pelrotia.zhiqiu.business.wallet.api;

import app.net.config.api.ApiRequest;

/**
 * 提现
 */
public class WithdrawApi implements ApiRequest {

    public int money;

    public WithdrawApi(int money) {
        this.money = money;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/account/wallet/withdraw";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
