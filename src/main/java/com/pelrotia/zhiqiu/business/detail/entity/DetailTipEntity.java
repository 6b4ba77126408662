/*
 * Serializable tip holding a text string and an int bgColor.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class DetailTipEntity implements Serializable {
    public String tipText;
    public int bgColor;
}
