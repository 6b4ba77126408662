/*
 * Serializable holder for one list of CommunityUserInfoEntity items with a count, plus the
 * isRemain, nextStart and nextString fields, all with Lombok accessors.
 */
package com.pelrotia.zhiqiu.business.setting.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * @desc : 通讯录
 */
@Data
public class ItemCommunityAddRequestEntity implements Serializable {

    public boolean isRemain;
    public int nextStart;
    public List<CommunityUserInfoEntity> list;
    public String nextString;
    public int count;

}
