/*
 * Serializable record pairing a feed id with a play time; Gson maps feedId to the JSON key
 * "feedid", while playTime keeps its field name.
 */
package com.pelrotia.zhiqiu.common.page.statistics.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemVideoPlayTime implements Serializable {

    @SerializedName("feedid")
    public String feedId;

    public int playTime;

    public ItemVideoPlayTime(String feedId, int playTime){
        this.feedId = feedId;
        this.playTime = playTime;
    }

}
