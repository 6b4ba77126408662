/*
 * Lists the sources a chat can be entered from; of rebuilds one from its ordinal.
 */
package com.pelrotia.zhiqiu.business.im.entity;

public enum EnterMsgSource {
    /**
     * 来源与profile页面发起的聊天
     */
    PROFILE,
    /**
     * 来源于消息盒子列表发起的聊天
     */
    NOTIFY,

    /**
     * 来源与纸球详情页面
     */
    PAPER_BALL,
    /**
     * 来源于消息列表
     */
    PAPER_BALL_RESPOND;


    /**
     * The constants' order defines this encoding, and any ordinal outside 0 to 3, such as -1 or 4,
     * falls back to PROFILE.
     */
    public static EnterMsgSource of(int ordinal) {

        for (EnterMsgSource value : EnterMsgSource.values()) {
            if (value.ordinal() == ordinal) {
                return value;
            }
        }
        return EnterMsgSource.PROFILE;
    }
}
