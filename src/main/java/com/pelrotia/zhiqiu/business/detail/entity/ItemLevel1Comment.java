/*
 * Top-level comment that extends BaseItemCommentEntity with one ItemLevel2Comment holding its
 * replies.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import lombok.Data;

@Data
public class ItemLevel1Comment extends BaseItemCommentEntity {

    /**
     * 二级评论数据
     */
    public ItemLevel2Comment replyList;
}
