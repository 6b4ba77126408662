/*
 * Serializable pair of an Alipay user id and nickname, with accessors generated by Lombok @Data.
 */
package com.pelrotia.zhiqiu.business.wallet.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class AlipayBindEntity implements Serializable {

    public String aliUserId;
    public String aliNickname;
}
