/*
 * One page of the operation-activity list response. nextStart and isRemain carry the paging state,
 * and each item holds display text, images and a goto target.
 */
package com.pelrotia.zhiqiu.business.notify.entity;

import com.google.gson.annotations.SerializedName;
import com.pelrotia.zhiqiu.common.entity.GotoBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OperationActivitiesListEntity implements Serializable {

    public int nextStart;
    public boolean isRemain;
    public List<Item> list;

    @Data
    public static class Item {
        public long time;
        public String avatar;
        public String name;
        public String banner;
        public String title;
        public String desc;
        public String timeDesc;
        /**
         * JSON key "goto" is mapped to gotoX because goto is a reserved word in Java.
         */
        @SerializedName("goto")
        public GotoBean gotoX;
    }
}
