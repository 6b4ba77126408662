/*
 * Copies four plan fields (time, name, repeat type and selected days) and leaves out the target
 * uid, plan id and calendar flag.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import java.io.Serializable;
import java.util.List;

public class ModifyItemPlan implements Serializable {

    public Integer specificTime;

    public String name;

    public int repeatType;

    public List<Long> selectDays;

    /**
     * selectDays points to the same list as the source plan.
     */
    public ModifyItemPlan(ItemTogetherPlan plan) {
        specificTime = plan.getSpecificTime();
        name = plan.getName();
        repeatType = plan.getRepeatType();
        selectDays = plan.getSelectDays();
    }

}
