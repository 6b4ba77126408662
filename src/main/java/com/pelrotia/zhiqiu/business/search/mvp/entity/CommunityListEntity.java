/*
 * One page of community search results; isRemain and nextString hold the paging state for the next
 * request.
 */
package com.pelrotia.zhiqiu.business.search.mvp.entity;

import com.pelrotia.zhiqiu.common.entity.ItemCommunityDataEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CommunityListEntity implements Serializable {

    public boolean isRemain;
    public  List<ItemCommunityDataEntity> list;
    public String nextString;
}
