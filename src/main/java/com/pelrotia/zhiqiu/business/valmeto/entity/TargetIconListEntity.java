/*
 * Lombok @Data holder for a list of icon entries, each pairing an iconId with an icon and a
 * background color.
 */
package com.pelrotia.zhiqiu.business.valmeto.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class TargetIconListEntity implements Serializable {
    public List<ItemTargetIcon> list;

    @Data
    public static class ItemTargetIcon {
        public String iconId;
        public String icon;
        public String bgColor;
    }
}
