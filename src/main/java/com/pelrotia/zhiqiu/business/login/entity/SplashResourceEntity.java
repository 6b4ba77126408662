/*
 * Describes splash screen items received from the server together with the local display
 * bookkeeping for each.
 */
package com.pelrotia.zhiqiu.business.login.entity;

import com.google.gson.annotations.SerializedName;
import com.pelrotia.zhiqiu.common.entity.GotoBean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SplashResourceEntity implements Serializable {

    public List<ItemSplashData> list;

    @Data
    public static class ItemSplashData {
        public int showDuration;
        public String sourceUrl;
        /**
         * Maps the JSON key "goto", which Java reserves as a keyword.
         */
        @SerializedName("goto")
        public GotoBean gotoX;
        public long endTime;
        public long lastShowTimestamp;
        public int showCount;

        /**
         * Copies only duration, source URL and goto target from server data, leaving endTime,
         * lastShowTimestamp and showCount as they were locally.
         */
        public void update(ItemSplashData netData){
            this.showDuration = netData.getShowDuration();
            this.sourceUrl = netData.getSourceUrl();
            this.gotoX = netData.getGotoX();
        }
    }
}
