/*
 * Holds one page of feed items with both paging cursors, nextStart and nextString, which mirror
 * the start and nextString inputs of FollowReqParam.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class HomeFollowPageEntity implements Serializable {
    public boolean isRemain;
    public int nextStart;
    public String nextString;
    public List<ItemCommonFeedEntity> list;
}
