/*
 * Publish kinds, mapped from ints by declaration order.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

public enum PublishType {
    //笔记
    NOTES,
    //心情
    MOOD,
    //圈子内发布
    COMMUNITY,
    //评论发布
    COMMENT,;


    /**
     * Matches value against each ordinal, so 1 gives MOOD; any number outside 0 to 3 falls back to
     * NOTES.
     */
    public static PublishType of(int value) {
        for (PublishType typeEnum : PublishType.values()) {
            if (typeEnum.ordinal() == value) {
                return typeEnum;
            }
        }
        return NOTES;
    }
}
