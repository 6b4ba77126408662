/*
 * Serializable holder for a top tip and two remaining counts stored as strings; Lombok generates
 * the accessors.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class PaperBallTipEntity implements Serializable {
    public String topTip;
    public String surplusThrowNum;
    public String surplusPickNum;
}
