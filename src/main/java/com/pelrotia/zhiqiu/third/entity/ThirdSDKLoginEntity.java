/*
 * Holds a third-party login response read by Gson: unionid maps to unionId and headimgurl to
 * avatar, the other fields map by their own names, and Lombok's @Data generates the accessors,
 * equals and hashCode.
 */
package com.pelrotia.zhiqiu.third.entity;

import com.google.gson.annotations.SerializedName;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.io.Serializable;

import lombok.Data;

@Data
public class ThirdSDKLoginEntity implements Serializable {

    @SerializedName("unionid")
    public String unionId;

    public String nickName;
    @SerializedName("headimgurl")
    public String avatar;
    public int gender;
    public String token;
    public SimpleUserInfo userInfo;
}
