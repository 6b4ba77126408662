/*
 * One page of address results, a flag for more remaining, and the next start index, with Lombok
 * accessors.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import com.pelrotia.zhiqiu.common.entity.AddressInfoEntity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class SearchAddressInfoEntity implements Serializable {
    private boolean isRemain;
    private int nextStart;
    private List<AddressInfoEntity> list;
}
