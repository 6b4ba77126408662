/*
 * Holds one page of user search results for mentions, with a flag for whether more remain and the
 * offset to request next.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import com.google.gson.internal.LinkedTreeMap;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class AtSearchUserEntity implements Serializable {
    public List<LinkedTreeMap<String, List<SimpleUserInfo>>> list;
    public boolean isRemain;
    public int nextStart;
}
