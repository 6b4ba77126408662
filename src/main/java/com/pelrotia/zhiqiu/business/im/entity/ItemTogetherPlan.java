/*
 * Holds an editable plan shared with another user. It is filled from a TogetherPlanListEntity.Item
 * or created empty, and it is cleared either partly or fully. repeatType stores a RepeatType
 * ordinal, so RepeatType.get(int) turns it back into the enum.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class ItemTogetherPlan implements Serializable {

    /**
     * Gson reads and writes this field under the JSON key "t_uid".
     */
    @SerializedName("t_uid")
    public String targetUid;

    /**
     * Boxed so that null can mean no time is set. Both reset methods set it to null.
     */
    public Integer specificTime;

    public String name;

    public int repeatType;

    public List<Long> selectDays;

    public boolean autoShowCalendar;

    public String planId;

    /**
     * The list item's primitive specificTime is boxed here, so a plan built this way never has a
     * null time. selectDays keeps a reference to the item's list rather than a copy. targetUid and
     * autoShowCalendar keep their defaults.
     */
    public ItemTogetherPlan(TogetherPlanListEntity.Item item) {
        this.name = item.getName();
        this.specificTime = item.getSpecificTime();
        this.repeatType = item.getRepeatType();
        this.selectDays = item.getSelectDays();
        this.planId = item.getId();
    }

    public ItemTogetherPlan() {

    }

    /**
     * Clears the time, repeat, id and calendar flag but keeps name and selectDays.
     */
    public void reset() {
        specificTime = null;
        repeatType = RepeatType.NONE.ordinal();
        planId = "";
        autoShowCalendar = false;
    }

    public void resetAll() {
        specificTime = null;
        repeatType = RepeatType.NONE.ordinal();
        planId = "";
        selectDays = new ArrayList<>();
        name = "";
        autoShowCalendar = false;
    }
}
