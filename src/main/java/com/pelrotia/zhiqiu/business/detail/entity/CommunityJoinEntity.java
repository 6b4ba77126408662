/*
 * Serializable holder of a single int joinStatus, with Lombok accessors.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CommunityJoinEntity implements Serializable {
    public int joinStatus;
}
