/*
 * Carries one integer flag, 0 or 1 as described on the field, that tells whether identity-card
 * verification has been done.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class UserIDCardCheckEntity implements Serializable {
    /**
     * idAuthPass: 0-1
     * 0:没有身份证认证过
     * 1:认证过
     */
    public int idAuthPass;
}
