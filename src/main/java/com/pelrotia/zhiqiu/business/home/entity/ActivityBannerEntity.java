/*
 * Holds a serializable list of banner items, each with an id, a background image string and a
 * gotoString value, with Lombok-generated accessors.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ActivityBannerEntity implements Serializable {
    public List<ItemBanner> list;

    @Data
    public static class ItemBanner implements Serializable {
        public String id;
        public String backgroundImg;
        public String gotoString;
    }
}
