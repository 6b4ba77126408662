/*
 * Serializable page of second-level comments, where each ItemData extends BaseItemCommentEntity
 * with the replied-to author, cid and reply id.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ItemLevel2Comment implements Serializable {
    public List<ItemData> list;
    public boolean isRemain;
    public int nextStart;
    public int count;

    @Data
    public static class ItemData extends BaseItemCommentEntity {
        /**
         * 被评论的作者信息
         */
        public CommentAuthor beReplyAuthor;

        /**
         * 被回复的cid
         */
        public String beReplyCid;

        /**
         * 被回复的二级评论cid
         */
        public String beReplyReplyId;

        /**
         * 是否回复的是二级评论
         */
        public boolean isReplyLevel2() {
            // TextUtils.isEmpty counts null and zero-length as empty, so any non-empty
            // beReplyReplyId gives true and anything else gives false.
            return !TextUtils.isEmpty(beReplyReplyId);
        }
    }
}
