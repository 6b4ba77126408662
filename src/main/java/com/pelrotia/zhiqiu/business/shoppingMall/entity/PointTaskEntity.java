/*
 * Describes a titled list of point tasks as serializable Lombok data classes. Each task has limit
 * and finish counts, a numeric status and a navigation target.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.entity;

import com.google.gson.annotations.SerializedName;
import com.pelrotia.zhiqiu.common.entity.GotoBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class PointTaskEntity implements Serializable {

    public String title;
    public List<ItemTask> taskList;



    @Data
    public static class ItemTask implements Serializable {

        public String id;
        public String name;
        public String desc;
        public int limitNum;
        public int finishNum;
        public int status;
        /**
         * The JSON key goto is a reserved Java word, so Gson maps it onto gotoX through this
         * annotation.
         */
        @SerializedName("goto")
        public GotoBean gotoX;

        /**
         * Converts the raw status through TaskStatus.get on every call instead of storing the
         * result.
         */
        public TaskStatus getTaskStatus() {
            return TaskStatus.get(status);
        }
    }
}
