/*
 * Serializable Lombok holder of one room member's user info, study statistics and target item;
 * most statistics are kept as strings, while studyDuration is a count in seconds.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import com.pelrotia.zhiqiu.business.valmeto.entity.TargetListEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.io.Serializable;

import lombok.Data;

@Data
public class RoomUserInfoEntity implements Serializable {
    public SimpleUserInfo userInfo;
    public String feedNum;
    public String weekStudySecond;
    public String continuityDay;
    public String totalStudyDay;
    public String totalStudySecond;
    public long studyDuration; // 秒
    public boolean userRest; // 是否休息
    public TargetListEntity.ItemTarget targetInfo; // 努力方向
}
