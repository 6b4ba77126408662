/*
 * Holds one feed item as parsed from JSON by Gson, with SerializedName mapping keys such as
 * feedid, goto, wt and ht, and stays Serializable so it can be passed between screens. Boolean
 * helpers classify the item (mood, normal note, community, topic, has audio) from its raw fields.
 * Two getters adjust reads: user info is never returned as null, and mood data is stamped with the
 * feed's time on each read. Nested types carry the inline comments and the media entries.
 */
package com.pelrotia.zhiqiu.common.entity;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.pelrotia.zhiqiu.business.detail.entity.CommentAuthor;
import com.pelrotia.zhiqiu.business.tools.entity.ItemMoodData;
import com.pelrotia.zhiqiu.business.tools.entity.MediaOperateParams;

import app.net.config.annotation.ExcludeFromJson;
import app.ui.util.ViewUtils;
import g.n0.b.q.tag.TagBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 通用的 feed 实体
 */
@Data
public class ItemCommonFeedEntity implements Serializable {

    @SerializedName("feedid")
    public String feedId;

    public long time;
    public String title;
    public String desc;
    public List<ItemMedia> images;
    public List<ItemMedia> voiceDesc;//音频
    public SimpleUserInfo userInfo;
    public boolean isLike;
    public boolean isMark;
    public int likeNum;
    public int commentNum;
    public int markNum;
    public AddressInfoEntity addressInfo;
    public List<FeedOutsideComment> comments;
    public int isPrivate;//是否是私密  0 否	1是

    public boolean underReview;//是否过审  false 是	  ture 否
    public List<ItemTopicEntity> topic;

    /**
     * feed 内容类型，如 topic
     */
    public String contentType;


    public ItemCommunityDataEntity communityInfo;


    public boolean canEdit;

    public boolean allowOtherDownloadPicture;//他人是否可下载图片
    public boolean downloadPictureAddWatermark;//下载图片是否加水印

    /**
     * 心情详情
     */
    public ItemMoodData moodInfo;
    /**
     * 心情动态标记，值为 1 时表示心情动态
     */
    public int isMoodFeed;

    /**
     * feed 类型，0 和 1 为普通笔记
     */
    public int type;

    public String src;
    public @SerializedName("goto")
    GotoBean gotoX;

    @ExcludeFromJson
    public String moodFeedSharePath;

    /**
     * 是否是心情动态，根据 isMoodFeed 与 moodInfo 判断
     */
    public boolean isMoodFeed() {
        // Both checks are needed, so a flag of 1 with a null moodInfo still returns false and
        // callers can use moodInfo after a true result.
        return isMoodFeed == 1 && moodInfo != null;
    }


    public boolean isNormalNoteFeed() {
        // Any other value, such as 2, is not treated as a normal note.
        return type == 0 || type == 1;
    }

    /**
     * 是否是社区feed，根据communityInfo判断
     */
    public boolean isCommunityFeed() {
        return communityInfo != null;
    }

    public boolean isTopicType() {
        // The match is exact and case-sensitive, so "Topic" returns false.
        return TextUtils.equals(ViewUtils.safeString(contentType), "topic");
    }

    /**
     * 当前是否包含语音
     */
    public boolean withAudioFeed() {
        // Returns false when voiceDesc is null or has no entries, as judged by ViewUtils.isEmpty.
        return !ViewUtils.isEmpty(voiceDesc);
    }

    public SimpleUserInfo getUserInfo() {
        // A new empty SimpleUserInfo is built on each call when the field is null, so changes made
        // to it are not kept on this entity.
        return userInfo == null ? new SimpleUserInfo() : userInfo;
    }

    public ItemMoodData getMoodInfo() {
        if (moodInfo != null) {
            // Copies the feed's time into the mood data on every read, since the time comes on the
            // feed rather than inside moodInfo.
            moodInfo.setServerTime(time);
        }
        return moodInfo;
    }

    @Data
    public static class FeedOutsideComment implements Serializable {
        public String cid;
        public @SerializedName("feedid")
        String feedId;
        public String content;
        public CommentAuthor author;

    }

    @Data
    public static class ItemMedia implements Serializable {
        public String guid;
        public String cover;
        @SerializedName("wt")
        public int width;
        @SerializedName("ht")
        public int height;

        public int duration;
        public String ext;//扩展名，如 gif、png
        /**
         * Because this field is transient, Java serialization skips it, and so does Gson by
         * default, so it is null after either one restores the object.
         */
        public transient MediaOperateParams mediaOperateParams;
        public List<TagBean> label;

        public boolean afterVideoCut;//视频在裁剪后

        /**
         * Leaves cover and afterVideoCut at their defaults.
         */
        public ItemMedia(String guid, int width, int height, int duration, String ext, List<TagBean> label) {
            this.guid = guid;
            this.width = width;
            this.height = height;
            this.duration = duration;
            this.ext = ext;
            this.label = label;
        }

        public ItemMedia(String guid) {
            this.guid = guid;
        }

        public ItemMedia() {

        }
    }
}
