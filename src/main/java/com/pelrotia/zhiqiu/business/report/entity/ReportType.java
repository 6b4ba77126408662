/*
 * Lists the report kinds, each pairing the type value sent to the server with a display name.
 */
package com.pelrotia.zhiqiu.business.report.entity;

import com.pelrotia.zhiqiu.R;

import app.ui.util.ViewUtils;

public enum ReportType {

    /**
     * getString runs once when the enum class initializes, so these names stay fixed from then on.
     */
    FEED("feed", ViewUtils.getString(R.string.report_feed_string)),
    User("user", ViewUtils.getString(R.string.report_user_string)),
    ROOM("room", "举报用户")

    ;

    ReportType(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String type;
    public String name;

}
