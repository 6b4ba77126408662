/*
 * Comment sort options, each pairing a display label with a numeric code.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

public enum CommentSortType {
    /**
     * 1 最新评论排序 2 最早评论排序 3 yyds排序
     */
    NEWLY("最新评论", 1),
    /**
     * ordinal() here is 1 but sort is 3, so read sort, not ordinal().
     */
    MOST_LIKE("yyds排序", 3),
    EARLIEST("最早评论", 2),
    ONLY_OWNER("只看楼主", 4);
    public int sort;
    public String sortText;

    CommentSortType(String text, int sort) {
        this.sort = sort;
        this.sortText = text;
    }


}
