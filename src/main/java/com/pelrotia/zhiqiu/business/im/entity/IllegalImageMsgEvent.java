/*
 * Event that carries the conversation peer, message id, chat type and image url of an image
 * message; the constructor sets all four.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import lombok.Data;

@Data
public class IllegalImageMsgEvent {
    public IllegalImageMsgEvent(String chatWith, String id, int chatType,String url) {
        this.chatWith = chatWith;
        this.id = id;
        this.chatType = chatType;
        this.url = url;
    }

    public String chatWith;
    public String id;
    public int chatType;
    public String url;
}
