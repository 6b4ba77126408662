/*
 * Event object that only carries a SimpleUserInfo, set in the constructor and read back through
 * getUserInfo.
 */
package com.pelrotia.zhiqiu.common.entity;

public class NotifyBlackStatusEvent {
    public SimpleUserInfo userInfo;

    public NotifyBlackStatusEvent(SimpleUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public SimpleUserInfo getUserInfo() {
        return userInfo;
    }
}
