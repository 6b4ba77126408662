/*
 * Serializable event holding one subscribe flag, set in the constructor and also writable through
 * the public field.
 */
package com.pelrotia.zhiqiu.business.share.entity;

import java.io.Serializable;

public class NotifySubscribeStatusEvent implements Serializable {
    public boolean subscribe;

    public NotifySubscribeStatusEvent(boolean status) {
        this.subscribe = status;
    }

    public boolean isSubscribe() {
        return subscribe;
    }
}
