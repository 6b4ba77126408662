/*
 * One page of matched users; paging state comes from isRemain plus both an integer nextStart and a
 * string nextString.
 */
package com.pelrotia.zhiqiu.business.search.mvp.entity;

import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ItemUserInfoEntity implements Serializable {

    public boolean isRemain;
    public int nextStart;
    public List<SimpleUserInfo> list;
    public String nextString;
    public int count;

}
