/*
 * Holds a list of TagBean items with an isRemain flag and a nextString value; Lombok's @Data
 * generates its accessors, equals, hashCode and toString.
 */
package com.pelrotia.zhiqiu.common.simplepage.entity;

import g.n0.b.q.tag.TagBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GoodsAllEntity implements Serializable {
    public boolean isRemain;
    public String nextString;
    public List<TagBean> list;
}
