/*
 * Serializable request body that carries one token string, with accessors generated by Lombok.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class TokenReqEntity implements Serializable {
    public String agToken;
}
