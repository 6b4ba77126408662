/*
 * Serializable payload of an IM message in a live room, with helpers that turn the int codes
 * viewPermissions and type into booleans.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity;

import lombok.Data;

import java.io.Serializable;

/**
 * IM消息实体类
 */
@Data
public class LiveImMessageEntity implements Serializable {
    public String roomId;
    public String uid;
    public int type;
    public String toast;
    public String name;
    public int viewPermissions;// 1为私有
    public TargetListEntity.ItemTarget targetInfo;

    // 是否是私有直播间
    public boolean isPrivate() {
        // Only 1 counts as private; 0 or any other value returns false.
        return viewPermissions == 1;
    }

    public boolean isResting() {
        // 休息
        return type == 1;
    }

    /**
     * Tests the same code 1 as isResting, so a message with type 1 makes both methods return true.
     */
    public boolean isForbidden() {
        //禁用
        return type == 1;
    }

    public boolean isMute() {
        //静音
        return type == 2;
    }
}
