/*
 * Serializable Lombok holder for pie-chart slices, each with a name, background color, percent
 * share and study seconds.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class StudyPieChartEntity implements Serializable {
    public List<ItemPieChart> list;

    @Data
    public static class ItemPieChart{
        public String name;
        public String bgColor;
        public double percent;
        public int studySeconds;
    }
}
