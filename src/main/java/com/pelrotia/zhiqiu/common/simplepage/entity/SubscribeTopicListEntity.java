/*
 * Holds a list of ItemTopicEntity items together with an isRemain flag and a nextString value,
 * with accessors generated by Lombok's @Data.
 */
package com.pelrotia.zhiqiu.common.simplepage.entity;

import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SubscribeTopicListEntity implements Serializable {
    public boolean isRemain;
    public List<ItemTopicEntity> list;
    public String nextString;
}
