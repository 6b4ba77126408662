/*
 * Serializable comment author with avatar, nick name and uid, plus Lombok @Data accessors.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CommentAuthor implements Serializable {
    public String avatar;
    public String nickName;
    public String uid;
}
