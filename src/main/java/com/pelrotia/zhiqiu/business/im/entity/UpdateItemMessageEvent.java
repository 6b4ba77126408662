/*
 * Event carrying a single message that has been updated.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import com.galravan.photon.im.PhotonIMMessage;

public class UpdateItemMessageEvent {
    public PhotonIMMessage itemMessage;

    public UpdateItemMessageEvent(PhotonIMMessage itemMessage) {
        this.itemMessage = itemMessage;
    }

    public PhotonIMMessage getItemMessage() {
        return itemMessage;
    }
}
