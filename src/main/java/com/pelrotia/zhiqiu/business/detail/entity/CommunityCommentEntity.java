/*
 * Serializable page of ItemCommunityCommentEntity entries with isRemain, nextStart and count,
 * shaped like CommentEntity.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CommunityCommentEntity implements Serializable {
    public boolean isRemain;
    public List<ItemCommunityCommentEntity> list;
    public int nextStart;
    public int count;
}
