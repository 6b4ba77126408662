/*
 * Serializable row model for one study room in a list, holding flags, text, a duration and the
 * member list. Lombok generates its accessors.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @description: 自习直播间列表item
 */
@Data
public class ItemStudyRoomEntity implements Serializable {
    public String roomId;//房间id
    /**
     * For a boolean field named isX, Lombok keeps the name for the getter, so this field yields
     * isPrivate() and setPrivate(); isManager works the same way.
     */
    public boolean isPrivate;//是否私有
    public String introduction;
    public String title;//名称
    public String desc;
    public String icon;
    public boolean isManager;//是否是管理员
    public boolean openCamera;//是否开启摄像头
    public long roomContinuedDuration;//房间存在时长
    public List<SimpleUserInfo> users;//用户
}
