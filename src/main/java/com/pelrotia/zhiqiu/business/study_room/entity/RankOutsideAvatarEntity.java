/*
 * Serializable Lombok data holder that carries a list of simple user infos for a ranking.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class RankOutsideAvatarEntity implements Serializable {
    public List<SimpleUserInfo> list;
}
