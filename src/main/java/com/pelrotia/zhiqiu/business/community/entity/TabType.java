/*
 * Community tab kinds, each with a display title.
 */
package com.pelrotia.zhiqiu.business.community.entity;

import com.pelrotia.zhiqiu.R;

import app.ui.util.ViewUtils;

public enum  TabType {
    /**
     * OTHER has an empty title, and the other titles are read from resources once, when the enum
     * loads.
     */
    OTHER(""), FOLLOW(ViewUtils.getStringRes(R.string.home_community_follow_title)), SCHOOL(ViewUtils.getStringRes(R.string.home_community_school_title));

    TabType(String title) {
        this.title = title;
    }

    public String title;

}
