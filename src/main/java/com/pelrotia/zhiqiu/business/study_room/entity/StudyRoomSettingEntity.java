/*
 * Holds one study-room setting, the isPrivate flag, as serializable data.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class StudyRoomSettingEntity implements Serializable {
    public boolean isPrivate;
}
