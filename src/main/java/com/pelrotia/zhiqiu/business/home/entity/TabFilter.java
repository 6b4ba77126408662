/*
 * Study-room list filters, each with a numeric type, a display label and a way to build its own
 * filter fragment.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import com.pelrotia.zhiqiu.business.study_room.fragment.StudyRoomFilterFragment;
import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;

/**
 * 自习室tab筛选
 */
public enum TabFilter {
    /**
     * 全部
     */
    ALL(1, "全部"),

    /**
     * 有空位
     */
    HAS_SPACE(2, "有空位"),

    /**
     * 开视频
     */
    VIDEO_STUDY(3, "开视频");

    public int type;
    public String text;

    TabFilter(int type, String text) {
        this.type = type;
        this.text = text;
    }


    /**
     * Creates a fresh StudyRoomFilterFragment on every call and sets its public tabFilter to this
     * constant, so each fragment holds the filter it was made for.
     */
    public BaseViewPagerFragment<?, ?> fragment() {
        StudyRoomFilterFragment tabEmptyFragment = new StudyRoomFilterFragment();
        tabEmptyFragment.tabFilter = this;
        return tabEmptyFragment;
    }

}
