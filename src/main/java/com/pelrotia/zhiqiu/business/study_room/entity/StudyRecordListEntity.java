/*
 * Carries one page of study-record entries, each a time string with a description, alongside the
 * isRemain and nextString paging fields.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class StudyRecordListEntity implements Serializable {
    public boolean isRemain;
    public String nextString;
    public List<Item> list;

    @Data
    public static class Item {
        public String time;
        public String desc;
    }

}
