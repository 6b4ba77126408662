/*
 * Third-party login request on the shared login endpoint, sending universeInfo and a deviceId read
 * from the session UUID.
 */
package com.pelrotia.zhiqiu.business.login.api;

import app.common.misc.SessionUtils;

public final class OauthLoginApi extends BaseLoginApi {

    public String universeInfo;
    /**
     * Set once when the instance is created; there is no setter.
     */
    public String deviceId = SessionUtils.getUuid();

    public OauthLoginApi setUniverseInfo(String universeInfo) {
        this.universeInfo = universeInfo;
        return this;
    }
}
