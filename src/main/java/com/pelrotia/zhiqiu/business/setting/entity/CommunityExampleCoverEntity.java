/*
 * Holds a serializable list of example cover items, each pairing a guid with an image string;
 * Lombok generates accessors for both classes.
 */
package com.pelrotia.zhiqiu.business.setting.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CommunityExampleCoverEntity implements Serializable {

    public List<ItemExampleCoverEntity> list;

    @Data
    public static class ItemExampleCoverEntity{
        public String guid;
        public String image;
    }
}
