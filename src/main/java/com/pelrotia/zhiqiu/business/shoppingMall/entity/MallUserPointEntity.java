/*
 * Bundles a user's summary info, point balance and a notification text into one serializable
 * Lombok data object.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.entity;

import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.io.Serializable;

import lombok.Data;

@Data
public class MallUserPointEntity implements Serializable {

    public SimpleUserInfo userInfo;
    public int points;
    public String notifyText;
}
