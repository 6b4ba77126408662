/*
 * Model of a study-target calendar response, deserialized with Gson and given accessors by Lombok.
 * It holds the total check-in days and the accumulated seconds, plus one entry per day with a
 * timestamp, that day's study seconds and a list of key/value items.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class StudyTargetCalendarEntity implements Serializable {

    /**
     * 打卡的天数
     */
    public int totalStudyDays;

    /**
     * 累计时长（s）
     */
    public int totalStudyTimeSeconds;

    /**
     * Gson fills this list from the JSON key dayTargetInfos, not from the field name.
     */
    @SerializedName("dayTargetInfos")
    public List<TargetTimeCalendar> list;

    @Data
    public static class TargetTimeCalendar {
        /**
         * 日期时间戳
         */
        public long dateTimeSecond;

        /**
         * 当天学了多久
         */
        public int studyTimeSeconds;

        /**
         * K/V 结构化数据
         */
        public List<Item> targetDetails;
    }

    @Data
    public static class Item {
        public String k;
        public int v;
    }
}
