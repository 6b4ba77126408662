/*
 * Request that removes a third-party binding; as with binding, the share channel supplies the
 * endpoint and no other data is carried.
 */
package com.pelrotia.zhiqiu.business.setting.api;

import app.net.config.api.ApiRequest;
import app.client.core.share.ShareChannel;

public final class UnBindThirdSDKApi implements ApiRequest {

    public ShareChannel sdkType;

    public UnBindThirdSDKApi(ShareChannel sdkType) {
        this.sdkType = sdkType;
    }

    @Override
    public String getApi() {
        // Asks the channel for its unbind URL, so a null channel throws here.
        return sdkType.unBindApiUrl();
    }

    public ShareChannel getSdkType() {
        return sdkType;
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
