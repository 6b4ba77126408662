/*
 * Serializable pair of a token and its SimpleUserInfo.
 */
package com.pelrotia.zhiqiu.common.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CommonUserInfoEntity implements Serializable {

    public String token;
    public SimpleUserInfo userInfo;

}
