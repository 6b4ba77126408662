/*
 * Serializable response that holds a single count; Lombok @Data generates its accessors.
 */
package com.pelrotia.zhiqiu.business.recommend.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ContactFriendSizeEntity implements Serializable {
    public int count;
}
