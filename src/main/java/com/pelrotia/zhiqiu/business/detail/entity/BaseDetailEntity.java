/*
 * Holds the basic fields of a detail page, serialized to JSON when BaseDetailFragment saves its
 * state.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class BaseDetailEntity implements Serializable {
    public String name;
    public String id;

    public String icon;
    // 简介
    public String introduction;
    public String desc;


    public boolean anonymous;
    public boolean circleMaster;


}
