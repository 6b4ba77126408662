/*
 * Holds one page of common feed items and its paging fields, isRemain and nextStart; for the
 * boolean, Lombok generates isRemain() and setRemain().
 */
package com.pelrotia.zhiqiu.business.home.entity;

import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class HomeFindPageEntity implements Serializable {
    public boolean isRemain;
    public int nextStart;
    public List<ItemCommonFeedEntity> list;
}
