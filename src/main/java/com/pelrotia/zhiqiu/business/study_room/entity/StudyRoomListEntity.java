/*
 * Carries one page of study rooms, with isRemain and nextString paging fields beside the list.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class StudyRoomListEntity implements Serializable {
    public boolean isRemain;
    public String nextString;
    public List<ItemStudyRoomEntity> list;
}
