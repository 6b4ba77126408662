/*
 * Serializable event carrying a room's new name and view permission code, with isPrivate mapping
 * code 1 to true.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import lombok.Data;

import java.io.Serializable;

/**
 * @description: 修改房间
 */
@Data
public class ModifyRoomEvent implements Serializable {
    public String name;
    public int viewPermissions;// 1为私有
    public ModifyRoomEvent(String name, int viewPermissions) {
        this.name = name;
        this.viewPermissions = viewPermissions;
    }

    // 是否是私有直播间
    public boolean isPrivate() {
        return viewPermissions == 1;
    }
}
