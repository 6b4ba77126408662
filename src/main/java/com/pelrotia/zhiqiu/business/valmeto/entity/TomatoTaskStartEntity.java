/*
 * Lombok @Data holder with two int fields: a server time and a finish count.
 */
package com.pelrotia.zhiqiu.business.valmeto.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class TomatoTaskStartEntity implements Serializable {
    public int serverTime;
    public int finishNum;
}
