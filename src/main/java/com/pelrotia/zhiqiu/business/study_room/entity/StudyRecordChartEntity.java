package com.pelrotia.zhiqiu.business.study_room.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class StudyRecordChartEntity implements Serializable {

    public boolean isRemain;
    public String nextString;
    public List<Item> list;

    @Data
    public static class Item {
        public String time;
        /**
         * Kept as a String; Lombok skips its own getter because getStudySecond exists, so callers
         * get a long.
         */
        public String studySecond;

        // Parses the stored seconds string; falls back to 0 when it is not a number
        public long getStudySecond() {
            // Long.parseLong throws on null, empty or decimal text such as "90.5", so each of
            // these reads as 0.
            try {
                return Long.parseLong(studySecond);
            } catch (Exception e) {
                return 0L;
            }
        }
    }

}
