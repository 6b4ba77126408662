/*
 * Serializable holder for a single room id, with Lombok accessors.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class OldRoomEntity implements Serializable {
    public String roomId;
}
