/*
 * Serializable holder for a list of SimpleUserInfo users; Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class StudyRoomRankAvatarEntity implements Serializable {
    public List<SimpleUserInfo> list;
}
