/*
 * Wraps a comment as a reply entity. The constructor copies the shown fields from a
 * BaseItemCommentEntity through the inherited setters, and a separate status field records the
 * reply's state, with 2 read as deleted.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import lombok.Data;

@Data
public class ReplyInfo extends ItemCommunityCommentEntity {
	public int status;
	
	/**
	 * Status is not copied here and stays 0, so a newly built reply does not count as deleted
	 * until status is set.
	 */
	public ReplyInfo(BaseItemCommentEntity baseItemCommentEntity) {
		setFeedId(baseItemCommentEntity.getFeedId());
		setCid(baseItemCommentEntity.getCid());
		setReplyCount(baseItemCommentEntity.getReplyCount());
		setBeReplyInfo(baseItemCommentEntity.getBeReplyInfo());
		setAuthor(baseItemCommentEntity.getAuthor());
		setContent(baseItemCommentEntity.getContent());
		setImages(baseItemCommentEntity.getImages());
		setLike(baseItemCommentEntity.isLike());
		setLikeNum(baseItemCommentEntity.getLikeNum());
		setTime(baseItemCommentEntity.getTime());
	}
	
	// status 2 marks a deleted reply
	public boolean isDeleted() {
		return status == 2;
	}
}
