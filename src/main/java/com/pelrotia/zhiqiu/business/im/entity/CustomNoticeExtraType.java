/*
 * Enum of integer notice extra types with a string lookup that falls back to none.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import android.text.TextUtils;

import app.ui.util.ViewUtils;

public enum CustomNoticeExtraType
{
    // 自定义消息附带类型
    none(0),
    reportOrBlack(101),
    uploadTips(100008),
    ;
    public int type;

    public static final String KEY_NOTICE_TYPE = "type";

    CustomNoticeExtraType(int type) {
        this.type = type;
    }

    /**
     * Empty input and unmatched codes both yield none. Otherwise caseMark is parsed on each
     * iteration and compared with each type, so "101" gives reportOrBlack.
     */
    public static CustomNoticeExtraType of(String caseMark) {
        if (TextUtils.isEmpty(caseMark)) {
            return none;
        }
        for (CustomNoticeExtraType value : values()) {
            if (value.type == ViewUtils.parseInt(caseMark)) {
                return value;
            }
        }
        return none;
    }
}
