/*
 * Event carrying a message to send together with the user it is addressed to.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import com.galravan.photon.im.PhotonIMMessage;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

public class SendItemMessageEvent {
    public PhotonIMMessage itemMessage;
    public SimpleUserInfo toUser;

    public SendItemMessageEvent(PhotonIMMessage itemMessage, SimpleUserInfo toUser) {
        this.toUser = toUser;
        this.itemMessage = itemMessage;
    }

    public PhotonIMMessage getItemMessage() {
        return itemMessage;
    }

    public SimpleUserInfo getToUser() {
        return toUser;
    }
}
