/*
 * Holds a single room id as a serializable Lombok data object.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class StudyRoomQuickJoinEntity implements Serializable {
    public String roomId;
}
