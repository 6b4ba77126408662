/*
 * Repeat options for a plan: none, daily or weekly, each with a display text. The ordinal is the
 * stored code, so reordering the constants would change how existing values are read.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public enum RepeatType {
    NONE("无"), DAY("每日"), WEEK("每周");

    public String text;

    RepeatType(String text) {
        this.text = text;
    }

    /**
     * Matches on display text. TextUtils.equals also accepts null, and any text with no match
     * yields NONE.
     */
    public static RepeatType get(String text) {
        RepeatType[] types = values();
        for (RepeatType type : types) {
            if (TextUtils.equals(type.text, text)) {
                return type;
            }
        }
        return NONE;
    }

    /**
     * Matches on ordinal: 0 gives NONE, 1 gives DAY, 2 gives WEEK, and anything else falls back to
     * NONE.
     */
    public static RepeatType get(int type) {
        RepeatType[] types = values();
        for (RepeatType rptType : types) {
            if (rptType.ordinal() == type) {
                return rptType;
            }
        }
        return NONE;
    }

    /**
     * Texts in declaration order, so each index equals the constant's ordinal.
     */
    public static List<String> listAll() {
        List<String> datas = new ArrayList<>();
        for (RepeatType value : values()) {
            datas.add(value.text);
        }
        return datas;
    }

    /**
     * Leaves out DAY, so the list has two entries: index 0 is NONE and index 1 is WEEK, whose
     * ordinal is 2. An index into this list is therefore not a valid argument for get(int).
     */
    public static List<String> listWeek() {
        List<String> datas = new ArrayList<>();
        for (RepeatType value : values()) {
            if (value != DAY) {
                datas.add(value.text);
            }
        }
        return datas;
    }

}
