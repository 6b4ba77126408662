/*
 * A single chat entry. It holds the session type, the other user's info, the unread count, a
 * selection flag, a business extra that tags the chat, optional paper-ball info and a no-push
 * flag. Lombok generates accessors, equality and toString. The two accessors at the end turn
 * userInfo and businessExtra into plain strings.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.ChatBallInfoEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class ChatWithData implements Serializable {
    /**
     * 会话类型，1 为单聊
     */
    public int chatType;

    public SimpleUserInfo userInfo;

    /**
     * 未读数量
     */
    public int unReadCount;

    /**
     * 用于选择类型
     */
    public boolean originSelect;

    /**
     * 用来控制不同tag
     */
    public IMBusinessExtra businessExtra = IMBusinessExtra.singleChat;

    @Nullable
    public ChatBallInfoEntity chatBallInfo;

    public ChatWithData(int chatType, int unReadCount, SimpleUserInfo userInfo) {
        this.chatType = chatType;
        this.unReadCount = unReadCount;
        this.userInfo = userInfo;
    }

    /**
     * Unlike the three-argument constructor, this one replaces the singleChat default of
     * businessExtra with the given value.
     */
    public ChatWithData(int chatType, int unReadCount, SimpleUserInfo userInfo, IMBusinessExtra businessExtra) {
        this.chatType = chatType;
        this.unReadCount = unReadCount;
        this.userInfo = userInfo;
        this.businessExtra = businessExtra;
    }

    /*
     * 标识消息是否不推送
     */
    public boolean unSendPush;

    /**
     * Returns the other user's uid, or an empty string when userInfo is null.
     */
    public String chatWith() {
        return userInfo == null ? "" : userInfo.getUid();
    }

    /**
     * The tag is the enum constant name of businessExtra, so businessExtra must not be null when
     * this is called.
     */
    public String getExtraTag() {
        return businessExtra.name();
    }
}
