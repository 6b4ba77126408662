/*
 * Serializable payload of community tab data: a list of maps keyed by string, with Lombok
 * generating the accessors.
 */
package com.pelrotia.zhiqiu.business.community.entity;

import com.pelrotia.zhiqiu.common.entity.ItemCommunityTabEntity;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.List;

import lombok.Data;

@Data
public class CommunityTabEntity implements Serializable {

    /**
     * LinkedHashMap keeps each map's insertion order.
     */
    public List<LinkedHashMap<String, ItemCommunityTabEntity>> list;

}
