/*
 * Serializable Gson-mapped summary of a user's study: time in seconds, day counts, a target
 * number, rank info and banners reused from the home banner type; Lombok @Data generates
 * accessors.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import com.google.gson.annotations.SerializedName;
import com.pelrotia.zhiqiu.business.home.entity.ActivityBannerEntity;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class StudyRecordInfoEntity implements Serializable {
    public SimpleUserInfo user;
    public int todayStudySecond;
    public int totalStudySecond;
    public int totalDay;
    public int continuityDay;
    public int targetNum;
    public UserRank userRank;
    public List<ActivityBannerEntity.ItemBanner> activityBanner;

    @Data
    public static class UserRank {
        public int num;
        /**
         * goto is a reserved Java word, so the JSON key maps onto gotoX.
         */
        @SerializedName("goto")
        public GotoBean gotoX;
    }

}
