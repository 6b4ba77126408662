/*
 * Serializable page of ItemCommonFeedEntity items with isRemain and two continuation values, a
 * String and an int, each sent back on the next request.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import com.pelrotia.zhiqiu.common.entity.ItemCommonFeedEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CommunityDetailListEntity implements Serializable {
    public boolean isRemain;
    public List<ItemCommonFeedEntity> list;
    /**
     * 分页，下次请求传该参数继续
     */
    public String nextString;
    /**
     * 分页，下次请求传该参数继续
     */
    public int nextStart;
}
