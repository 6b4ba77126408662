/*
 * Serializable page of emo items: the items themselves plus isRemain, nextStart and nextString,
 * which sit beside the list and are read by callers. Fields are public, so they can be read
 * directly or through the Lombok accessors.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import com.pelrotia.zhiqiu.common.entity.ItemEmoEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * With Lombok, a boolean field named isRemain gets the getter isRemain() and the setter
 * setRemain(), not setIsRemain(), which matters when renaming it or mapping it by accessor name.
 */
@Data
public class UserEmoPageEntity implements Serializable {

    /**
     * isRemain : false
     * nextStart : 10
     * nextString : next
     * list : [{"emoId":"4S5mJ5mY","emoType":1,"content":"\uD83D\uDE19\uD83D\uDE19\uD83D\uDE16","mediaList":[],"interplantId":"4S5mJ5mY","selfPostStatus":0,"selfLocStatus":0,"expireTime":9999999999,"createTime":1592531818000,"selfDeleteStatus":0,"redmoji":"redmoji","interplantInfo":{"id":"12","title":"","desc":""}},{"emoId":"58UP867E","emoType":1,"content":"\uD83D\uDE19\uD83D\uDE19\uD83D\uDE16","mediaList":[],"interplantId":"58UP867E","selfPostStatus":0,"selfLocStatus":0,"expireTime":9999999999,"createTime":1592531780000,"selfDeleteStatus":0,"redmoji":"redmoji","interplantInfo":{"id":"12","title":"","desc":""}},{"emoId":"5bBK6687","emoType":1,"content":"\uD83D\uDE19\uD83D\uDE19\uD83D\uDE16","mediaList":[],"interplantId":"5bBK6687","selfPostStatus":0,"selfLocStatus":0,"expireTime":9999999999,"createTime":1592531507000,"selfDeleteStatus":0,"redmoji":"redmoji","interplantInfo":{"id":"12","title":"","desc":""}},{"emoId":"5bTy66aK","emoType":1,"content":"\uD83D\uDE19\uD83D\uDE19\uD83D\uDE16","mediaList":[],"interplantId":"5bTy66aK","selfPostStatus":0,"selfLocStatus":0,"expireTime":9999999999,"createTime":1592531348000,"selfDeleteStatus":0,"redmoji":"redmoji","interplantInfo":{"id":"12","title":"","desc":""}},{"emoId":"54375uk7","emoType":1,"content":"\uD83D\uDE19\uD83D\uDE19\uD83D\uDE16\uD83D\uDE16\uD83D\uDE19\uD83D\uDE19\uD83D\uDE16\uD83D\uDE19\uD83D\uDE19\uD83D\uDE16\uD83D\uDE19\uD83D\uDE19\uD83D\uDE16","mediaList":[],"interplantId":"54375uk7","selfPostStatus":0,"selfLocStatus":0,"expireTime":9999999999,"createTime":1592531300000,"selfDeleteStatus":0,"redmoji":"redmoji","interplantInfo":{"id":"12","title":"","desc":""}},{"emoId":"7ZtH5c1I","emoType":1,"content":"\uD83D\uDE19\uD83D\uDE19\uD83D\uDE16","mediaList":[],"interplantId":"TL54yV60","selfPostStatus":0,"selfLocStatus":0,"expireTime":9999999999,"createTime":1592531041000,"selfDeleteStatus":0,"redmoji":"redmoji","interplantInfo":{"id":"23","title":"这是title","desc":"这是desc"}}]
     */

    public boolean isRemain;
    /**
     * The sample above pairs nextStart 10 with six list items, so this value is not the count of
     * items in this page.
     */
    public int nextStart;
    /**
     * Elements deserialize as ItemEmoEntity; each sample item carries fields such as emoId,
     * emoType, content, mediaList, createTime and interplantInfo.
     */
    public List<ItemEmoEntity> list;
    /**
     * String value kept beside nextStart; the sample shows "next", and nothing in this class ties
     * the two together.
     */
    public String nextString;


}
