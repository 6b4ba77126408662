/*
 * Carries a page of study-time rank entries plus the current user's own entry, both of the
 * ItemRecordRank shape.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class StudyRecordRankEntity implements Serializable {
    public String nextString;

    public boolean isRemain;
    public List<ItemRecordRank> list;

    public ItemRecordRank myInfo;

    @Data
    public static class ItemRecordRank {
        public String uid;
        public String avatar;
        public String nickName;
        /**
         * Held as a long here, unlike the chart item's string field.
         */
        public long studySecond;
        public int rank;
    }

}
