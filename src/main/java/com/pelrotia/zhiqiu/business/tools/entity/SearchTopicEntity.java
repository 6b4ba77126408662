/*
 * A page of topic search results with a more-remaining flag and a next-page string.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import com.google.gson.internal.LinkedTreeMap;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class SearchTopicEntity implements Serializable {
    private boolean isRemain;
    private String nextString;
    /**
     * Each entry maps string keys to topic lists as Gson LinkedTreeMaps.
     */
    private List<LinkedTreeMap<String, List<ItemTopicEntity>>> list;
}
