/*
 * Holds what a user is posting as a comment or reply and turns it into display entities. Each
 * getter builds a fresh entity from these fields, takes the author from the current session user
 * and stamps the current time in whole seconds. getItemCommunityComment builds a community
 * comment, getLevel1Comment a top-level comment, and getLevel2Comment a reply that also carries
 * the replied-to author and ids.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import app.page.tracking.event.PagePosition;
import app.common.misc.SessionUtils;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SendCommentData implements Serializable {
	public enum ReplyType {
		COMMENT,               // 发帖评论
		REPLY_COMMENT          // 回复评论
	}
	
	public String cid;
	public String feedId;
	public String content;
	public ReplyInfo replyInfo;            // 所回复的那条评论
	public String beReplyCid;
	public String beReplyReplyId;          // 回复的cid
	public List<ItemCommonFeedEntity.ItemMedia> images; // 图片
	/**
	 * Defaults to COMMENT unless it is set otherwise.
	 */
	public ReplyType replyType = ReplyType.COMMENT;
	public PagePosition position;
	
	/**
	 * Reads the session user on every call, so each built entity gets the user who is logged in at
	 * that moment; the user info is dereferenced without a null check, so a logged-in user is
	 * required.
	 */
	private CommentAuthor getCommentAuthor() {
		CommentAuthor author = new CommentAuthor();
		SimpleUserInfo info = SessionUtils.getUserInfo();
		author.setAvatar(info.getAvatar());
		author.setNickName(info.getNickName());
		author.setUid(info.getUid());
		return author;
	}
	
	public ItemCommunityCommentEntity getItemCommunityComment() {
		ItemCommunityCommentEntity entity = new ItemCommunityCommentEntity();
		entity.setAuthor(getCommentAuthor());
		entity.setFeedId(feedId);
		entity.setBeReplyInfo(replyInfo);
		entity.setCid(cid);
		entity.setContent(content);
		entity.setImages(images);
		// Dividing milliseconds by 1000 gives epoch seconds, e.g. 1700000000123 ms becomes
		// 1700000000.
		entity.setTime(System.currentTimeMillis() / 1000);
		return entity;
	}
	
	public ItemLevel1Comment getLevel1Comment() {
		ItemLevel1Comment comment = new ItemLevel1Comment();
		comment.setAuthor(getCommentAuthor());
		comment.setCid(cid);
		comment.setContent(content);
		comment.setImages(images);
		comment.setTime(System.currentTimeMillis() / 1000);
		return comment;
	}
	
	public ItemLevel2Comment.ItemData getLevel2Comment() {
		ItemLevel2Comment.ItemData comment = new ItemLevel2Comment.ItemData();
		comment.setAuthor(getCommentAuthor());
		// With no replyInfo the replied-to author is left null, while the replied-to ids are still
		// copied as they are.
		comment.setBeReplyAuthor(replyInfo == null ? null : replyInfo.getAuthor());
		comment.setBeReplyCid(beReplyCid);
		comment.setCid(cid);
		comment.setContent(content);
		comment.setImages(images);
		comment.setBeReplyReplyId(beReplyReplyId);
		comment.setTime(System.currentTimeMillis() / 1000);
		return comment;
	}
}
