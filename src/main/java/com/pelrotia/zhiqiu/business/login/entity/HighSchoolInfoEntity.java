/*
 * One page of school search results: the address entries, a flag for whether more remain, and the
 * next start value; Lombok generates the accessors.
 */
package com.pelrotia.zhiqiu.business.login.entity;

import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HighSchoolInfoEntity implements Serializable {
    public boolean isRemain;
    public int nextStart;
    public List<AddressInfoEntity> list;
}
