/*
 * Event that names a kind of change by its int code, together with the conversation peer and chat
 * type it concerns; the constructor sets all three values.
 */
package com.pelrotia.zhiqiu.business.im.entity;

public class DBChatMessageChangeEvent {

    public int event;
    public String chatWith;
    public int chatType;

    public DBChatMessageChangeEvent(int event, String chatWith, int chatType) {
        this.event = event;
        this.chatWith = chatWith;
        this.chatType = chatType;
    }

    public int getChatType() {
        return chatType;
    }

    public String getChatWith() {
        return chatWith;
    }

    public int getEvent() {
        return event;
    }
}
