/*
 * Serializable Lombok data holder for a study room's id, name, permission codes and status code.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoomCreateEntity implements Serializable {
    public String roomId; // 自习室id
    public String name;
    public int viewPermissions;
    public int joinPermissions;
    public int status;
}
