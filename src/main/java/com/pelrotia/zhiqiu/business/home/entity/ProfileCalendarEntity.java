/*
 * Serializable holder for profile calendar data: a summary text, a list of share entries that each
 * have an icon and a feed count, and a list of calendar entries that each have an icon and a long
 * time value.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ProfileCalendarEntity implements Serializable {

    /**
     * desc : 已售出2条内容         已获得200个共鸣
     */

    public String desc;
    public List<CalendarShareDataBean> shareData;
    public List<CalendarDataBean> calendarData;

    @Data
    public static class CalendarShareDataBean implements Serializable {
        /**
         * feedNum : 0
         */

        public String icon;
        public int feedNum;
    }

    @Data
    public static class CalendarDataBean implements Serializable {
        /**
         * time : 1599403636000
         */

        public String icon;
        public long time;
    }
}
