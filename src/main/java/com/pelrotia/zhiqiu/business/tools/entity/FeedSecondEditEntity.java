/*
 * Holds a feed's editable content for a second edit. Lombok @Data supplies the accessors, and
 * Serializable lets the object travel in a Bundle or Intent. The images and voiceDesc fields hold
 * JSON text that the two helper methods parse into media lists, while feedId, topics and
 * communityInfo are marked @SkipSerialization.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import lombok.Data;
import app.json.GsonUtils;
import app.json.SkipSerialization;

import java.io.Serializable;
import java.util.List;

@Data
public class FeedSecondEditEntity implements Serializable {
    @SkipSerialization
    public String feedId;
    public String title;
    public String desc;
    public int isPrivate;
    public String addressInfo;
    public String topic;
    public int anonymous;
    public String images;
    public String voiceDesc;
    public ItemMoodData moodInfo;
    public int isMoodFeed;
    @SkipSerialization
    public List<ItemTopicEntity> topics;
    @SkipSerialization
    public ItemCommunityDataEntity communityInfo;

    /**
     * Parses the images JSON into a list of ItemCommonFeedEntity.ItemMedia, not the local
     * ItemMedia class. It returns null, not an empty list, when the field is null or empty, so
     * callers must check for null.
     */
    public List<ItemCommonFeedEntity.ItemMedia> getImageList() {
        String imagesJson = getImages();
        if (TextUtils.isEmpty(imagesJson)) {
            return null;
        }
        return GsonUtils.fromJsonList(imagesJson, new TypeToken<List<ItemCommonFeedEntity.ItemMedia>>(){}.getType());
    }

    /**
     * Parses voiceDesc the same way and into the same media type as getImageList, returning null
     * when the field is null or empty.
     */
    public List<ItemCommonFeedEntity.ItemMedia> getAudios() {
        String audiosJson = getVoiceDesc();
        if (TextUtils.isEmpty(audiosJson)) {
            return null;
        }
        return GsonUtils.fromJsonList(audiosJson, new TypeToken<List<ItemCommonFeedEntity.ItemMedia>>(){}.getType());
    }
}
