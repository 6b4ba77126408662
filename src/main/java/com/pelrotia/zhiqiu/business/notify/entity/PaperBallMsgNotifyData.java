/*
 * Notification payload for a paper-ball message that holds the latest message text and its
 * timestamp, both filled in after construction through the setters or the public fields.
 */
package com.pelrotia.zhiqiu.business.notify.entity;

/**
 * 纸团消息通知的数据
 */
public class PaperBallMsgNotifyData extends BaseNotifyData {

    public String lastMessageContent;
    public long lastMessageTimestamp;

    public PaperBallMsgNotifyData() {
        // The data type tag is fixed here, so callers never pass one.
        super(DataType.PAPER_BALL_MESSAGE);
    }

    public String getLastMessageContent() {
        return lastMessageContent;
    }

    public long getLastMessageTimestamp() {
        return lastMessageTimestamp;
    }

    public void setLastMessageContent(String lastMessageContent) {
        this.lastMessageContent = lastMessageContent;
    }

    public void setLastMessageTimestamp(long lastMessageTimestamp) {
        this.lastMessageTimestamp = lastMessageTimestamp;
    }
}
