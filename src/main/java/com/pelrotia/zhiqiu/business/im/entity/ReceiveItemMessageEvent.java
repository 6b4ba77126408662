/*
 * Event carrying a single received message, which is fixed once the event is constructed.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import com.galravan.photon.im.PhotonIMMessage;

public class ReceiveItemMessageEvent {
    public final PhotonIMMessage itemMessage;

    public ReceiveItemMessageEvent(PhotonIMMessage itemMessage) {
        this.itemMessage = itemMessage;
    }

    public PhotonIMMessage getItemMessage() {
        return itemMessage;
    }
}
