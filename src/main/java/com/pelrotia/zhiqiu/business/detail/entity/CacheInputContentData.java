/*
 * Caches the comment being typed and the users mentioned in it, so the input can be restored or
 * cleared.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import lombok.Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 输入框功能数据缓存
 * */
@Data
public class CacheInputContentData implements Serializable {
    public SendCommentData itemSendComment;
    public List<SimpleUserInfo> atUserList;

    /**
     * Clearing the list must assign it directly, because setAtUserList only appends.
     */
    public void reset() {
        setItemSendComment(null);
        this.atUserList = new ArrayList<>();
    }

    // Appends to the existing list rather than replacing it.
    public void setAtUserList(List<SimpleUserInfo> atUserList) {
        // Lombok does not generate a setter that already exists, so this method replaces it;
        // passing a null argument throws from addAll.
        if (this.atUserList == null) this.atUserList = new ArrayList<>();
        this.atUserList.addAll(atUserList);
    }
}
