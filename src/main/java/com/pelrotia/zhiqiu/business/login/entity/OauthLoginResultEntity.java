/*
 * Login result that adds mobile and country code to the shared user info; the Lombok equality
 * check includes the superclass fields.
 */
package com.pelrotia.zhiqiu.business.login.entity;

import com.pelrotia.zhiqiu.common.entity.CommonUserInfoEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class OauthLoginResultEntity extends CommonUserInfoEntity {
    public String mobile;
    public String countryCode;
}
