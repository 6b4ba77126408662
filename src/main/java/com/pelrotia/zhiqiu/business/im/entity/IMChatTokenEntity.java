/*
 * Pairs a user id with its chat token; Lombok @Data adds the accessors.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class IMChatTokenEntity implements Serializable {
    public String uid;
    public String token;
}
