/*
 * Holds the fields shared by comment entries; the JSON key "feedid" maps to feedId. Being
 * abstract, it is only used through subclasses.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import com.google.gson.annotations.SerializedName;
import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public abstract class BaseItemCommentEntity implements Serializable {
    @SerializedName("feedid")
    public String feedId;
    public CommentAuthor author;
    public String cid;
    public String content;
    public long time;
    // 点赞信息
    public boolean isLike;
    public int likeNum;

    public List<ItemCommonFeedEntity.ItemMedia> images;
    public ReplyInfo beReplyInfo;// 引用消息信息
    // 回复数量
    public int replyCount;
}
