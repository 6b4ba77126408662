/*
 * Groups community entries under a tab title, with a TabType that tells which tab the list belongs
 * to.
 */
package com.pelrotia.zhiqiu.common.entity;

import com.pelrotia.zhiqiu.business.community.entity.TabType;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ItemCommunityTabEntity implements Serializable {

    public String title;
    public List<ItemCommunityDataEntity> list;
    public TabType tabType;
}
