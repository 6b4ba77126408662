/*
 * Carries what an action sheet for a clicked comment needs: the host activity, the comment and
 * author ids, the text and two flags. It is built through builder() and kept in public mutable
 * fields.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import androidx.fragment.app.FragmentActivity;

import java.io.Serializable;

import lombok.Builder;

public class CommentActionSheetData implements Serializable {

    public FragmentActivity activity;
    /**
     * 被点击评论的id
     */
    public String clickItemCid;

    /**
     * ！！！仅二级评论才有！！！
     * 二级评论所在的一级评论id
     */
    public String level1Cid;

    /**
     * content
     */
    public String commentContent;

    /**
     * 评论的作者id
     */
    public String authorUid;
    /**
     * 被评论的feed的作者id
     */
    public String feedOwnerUid;
    public boolean longClickReplyComment;

    public boolean fromCommunity;


    /**
     * Lombok generates CommentActionSheetDataBuilder from this constructor, and its build() passes
     * each value in here; any value never set stays null or false.
     */
    @Builder(builderClassName = "CommentActionSheetDataBuilder", builderMethodName = "")
    public CommentActionSheetData(FragmentActivity activity, String clickItemCid, String level1Cid, String commentContent, String authorUid, String feedOwnerUid, boolean longClickReplyComment, boolean fromCommunity) {
        this.activity = activity;
        this.clickItemCid = clickItemCid;
        this.level1Cid = level1Cid;
        this.commentContent = commentContent;
        this.authorUid = authorUid;
        this.feedOwnerUid = feedOwnerUid;
        this.longClickReplyComment = longClickReplyComment;
        this.fromCommunity = fromCommunity;
    }

    /**
     * Hand-written entry point that returns a new builder on each call, so separate sheets never
     * share builder state.
     */
    public static CommentActionSheetDataBuilder builder() {
        return new CommentActionSheetDataBuilder();
    }

}
