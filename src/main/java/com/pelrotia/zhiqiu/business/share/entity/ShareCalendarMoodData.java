/*
 * Share payload for a mood calendar over a time range, carrying the per-day share beans. The
 * constructor takes the range in seconds and stores it in milliseconds. getId always returns an
 * empty string.
 */
package com.pelrotia.zhiqiu.business.share.entity;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.business.home.entity.ProfileCalendarEntity;

import java.util.List;

public class ShareCalendarMoodData extends ShareDataEntity{
    public final List<ProfileCalendarEntity.CalendarShareDataBean> shareData;
    public final long startTime;
    public final long endTime;

    public ShareCalendarMoodData(FragmentActivity activity, long startTime, long endTime, List<ProfileCalendarEntity.CalendarShareDataBean> shareData) {
        super(activity, ShareDataType.MOOD);
        this.shareData = shareData;
        // 秒转毫秒
        this.startTime = startTime * 1000;
        this.endTime = endTime * 1000;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<ProfileCalendarEntity.CalendarShareDataBean> getShareData() {
        return shareData;
    }

    public long getStartTime() {
        return startTime;
    }

    @Override
    public String getId() {
        // This type has no id of its own.
        return "";
    }
}
