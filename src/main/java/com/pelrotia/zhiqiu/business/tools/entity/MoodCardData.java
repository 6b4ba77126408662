/*
 * Holds one mood card's chosen mood template, background picture, mood text and draft id, all as
 * public fields.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import lombok.Builder;

import java.io.Serializable;

public class MoodCardData implements Serializable {

    //心情模板
    public ItemMoodData moodInfo;
    //背景
    public String picture;
    //心情描述
    public String moodDesc;
    //对应的草稿id
    public long draftId;

    /**
     * Lombok builds a builder on this constructor, so builder calls set all four fields.
     */
    @Builder
    public MoodCardData(ItemMoodData moodInfo, String picture, String moodDesc, long draftId) {
        this.moodInfo = moodInfo;
        this.picture = picture;
        this.moodDesc = moodDesc;
        this.draftId = draftId;
    }
}
