/*
 * Topic detail entity that adds an owner uid and an isSub flag. Because of callSuper, equality and
 * hashing also compare the inherited fields.
 */
package com.pelrotia.zhiqiu.common.entity;

import com.pelrotia.zhiqiu.business.detail.entity.BaseDetailEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class ItemTopicEntity extends BaseDetailEntity {

    public String uid;
    public boolean isSub;

    /**
     * The preset entries differ only in id and name, so two hot() results compare equal.
     */
    public static ItemTopicEntity hot() {
        ItemTopicEntity entity = new ItemTopicEntity();
        entity.setName("最热");
        entity.setId("hot");
        return entity;
    }

    public static ItemTopicEntity newest() {
        ItemTopicEntity entity = new ItemTopicEntity();
        entity.setName("最新");
        entity.setId("new");
        return entity;
    }

    /**
     * Every field is left unset, id and name included.
     */
    public static ItemTopicEntity none() {
        return new ItemTopicEntity();
    }

}
