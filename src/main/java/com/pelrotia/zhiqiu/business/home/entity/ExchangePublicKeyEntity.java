/*
 * Serializable Lombok holder that pairs an sPublicKey string with a sign string.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class ExchangePublicKeyEntity implements Serializable {
    public String sPublicKey;
    public String sign;
}
