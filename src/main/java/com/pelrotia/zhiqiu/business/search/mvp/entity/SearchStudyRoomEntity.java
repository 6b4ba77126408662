/*
 * One page of study room search results, paged like the other search entities through isRemain and
 * nextString.
 */
package com.pelrotia.zhiqiu.business.search.mvp.entity;

import com.pelrotia.zhiqiu.business.study_room.entity.ItemStudyRoomEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SearchStudyRoomEntity implements Serializable {
    public boolean isRemain;
    public List<ItemStudyRoomEntity> list;
    public String nextString;

}
