/*
 * Holds a serializable community application with its question and answer, the id and applyId
 * strings and a SimpleUserInfo, with Lombok-generated accessors.
 */
package com.pelrotia.zhiqiu.business.setting.entity;

import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.io.Serializable;

import lombok.Data;

@Data
public class CommunityUserInfoEntity implements Serializable {

    /**
     * 申请理由问题
     */
    public String question;
    /**
     * 申请理由答案
     */
    public String answer;
    public String id;
    public String applyId;
    public SimpleUserInfo userInfo;
}
