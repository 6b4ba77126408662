/*
 * Serializable holder for a single sign string, with Lombok-generated accessors.
 */
package com.pelrotia.zhiqiu.business.setting.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class PhoneVerifyEntity implements Serializable {

    public String sign;
}
