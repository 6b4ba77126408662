/*
 * Request that binds a third-party account; its endpoint comes from the share channel and is not
 * fixed.
 */
package com.pelrotia.zhiqiu.business.setting.api;

import app.net.config.api.ApiRequest;
import app.client.core.share.ShareChannel;

public final class BindThirdSDKApi implements ApiRequest {

    public String code;
    public String wbUid;
    public String openid;
    public ShareChannel sdkType;

    public BindThirdSDKApi(ShareChannel sdkType) {
        this.sdkType = sdkType;
    }

    @Override
    public String getApi() {
        // Delegates to the channel, so a null sdkType passed to the constructor fails here.
        return sdkType.bindApiUrl();
    }

    public ShareChannel getSdkType() {
        return sdkType;
    }

    /**
     * The setters return this so they can be chained after the constructor; any field whose setter
     * is not called stays null.
     */
    public BindThirdSDKApi setCode(String code) {
        this.code = code;
        return this;
    }

    public BindThirdSDKApi setOpenid(String openid) {
        this.openid = openid;
        return this;
    }

    public BindThirdSDKApi setWbUid(String wbUid) {
        this.wbUid = wbUid;
        return this;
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
