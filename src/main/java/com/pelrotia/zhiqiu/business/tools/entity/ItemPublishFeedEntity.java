/*
 * Builds the payload for publishing a feed post from an ItemPreparePublishData snapshot. The
 * constructor copies each field across, with two derived values: the description goes through
 * AppUtils.formatAtUsers together with the at-user list, and the images come from
 * ViewUtils.getImageList instead of a direct getter. Lombok supplies the accessors, and
 * isMoodFeed() combines the flag with the mood data.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import app.common.util.AppUtils;
import app.ui.util.ViewUtils;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ItemPublishFeedEntity implements Serializable {
    public long id;
    public String title;
    public String desc;
    public String communityId;
    public String roomStudyText;
    public boolean fromTomato;
    public String communityName;
    public int isPrivate;
    public int anonymous;
    public String addressInfo;
    public List<ItemTopicEntity> topics;
    public List<ItemCommonFeedEntity.ItemMedia> images;
    public List<ItemCommonFeedEntity.ItemMedia> audios;
    public ItemMoodData moodInfo;
    /**
     * Stored as an int flag, but isMoodFeed() treats only the value 1 as set, so 0 or 2 both read
     * as not a mood feed.
     */
    public int isMoodFeed;


    public ItemPublishFeedEntity(ItemPreparePublishData itemPreparePublishData) {
        this.id = itemPreparePublishData.getId();
        this.title = itemPreparePublishData.getTitle();
        // Keeps only the text form of the formatted result, so the at-user list is merged into
        // desc here and is not stored as its own field.
        this.desc = AppUtils.formatAtUsers(itemPreparePublishData.getDesc(), itemPreparePublishData.getAtUserList()).toString();
        this.isPrivate = itemPreparePublishData.getIsPrivate();
        this.addressInfo = itemPreparePublishData.getAddressInfo();
        this.topics = itemPreparePublishData.getTopics();
        this.images = ViewUtils.getImageList(itemPreparePublishData);
        this.audios = itemPreparePublishData.getAudios();
        this.communityId = itemPreparePublishData.getCommunityId();
        this.anonymous = itemPreparePublishData.getAnonymous();
        this.roomStudyText = itemPreparePublishData.getRoomStudyText();
        this.fromTomato = itemPreparePublishData.isFromTomato();
        this.communityName = itemPreparePublishData.getCommunityName();
        this.isMoodFeed = itemPreparePublishData.getIsMoodFeed();
        this.moodInfo = itemPreparePublishData.getMoodInfo();
    }

    // A mood feed needs both the flag and the mood data
    public boolean isMoodFeed() {
        return isMoodFeed == 1 && moodInfo != null;
    }
}
