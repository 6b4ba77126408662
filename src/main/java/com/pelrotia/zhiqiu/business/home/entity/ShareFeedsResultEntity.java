/*
 * Serializable result carrying one share identifier, with Lombok-generated accessors.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ShareFeedsResultEntity implements Serializable {
    public String shareId;
}
