/*
 * Response shape for a plan list, split into open tasks and finished tasks.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class TogetherPlanListEntity implements Serializable {

    public List<Item> taskList;
    public List<Item> finishTaskList;

    /**
     * One plan entry. ItemTogetherPlan's constructor copies its name, time, repeat code, selected
     * days and id.
     */
    @Data
    public static class Item {
        public String id;
        public String name;
        public String timeDesc;
        /**
         * Primitive int, so an absent value reads as 0.
         */
        public int specificTime;
        public int repeatType;
        public long time;
        public List<Long> selectDays;
        public List<ItemUser> userList;
    }

    @Data
    public static class ItemUser {
        public String uid;
        public String avatar;
        public boolean isFinish;
    }
}
