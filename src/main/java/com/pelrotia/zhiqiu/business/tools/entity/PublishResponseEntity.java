/*
 * Publish response read by Gson: JSON key feedid fills feedId, and communityId maps by field name.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

import java.io.Serializable;

@Data
public class PublishResponseEntity implements Serializable {
    @SerializedName(value = "feedid")
    private String feedId;
    private String communityId;
}
