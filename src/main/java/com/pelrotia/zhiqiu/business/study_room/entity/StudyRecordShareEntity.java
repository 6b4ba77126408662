/*
 * Share-card data shown after a study or tomato session, filled from JSON by Gson; Lombok's @Data
 * adds getters, setters, equals, hashCode and toString.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import com.google.gson.annotations.SerializedName;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 学习/番茄结束后的分享卡片数据
 */
@Data
public class StudyRecordShareEntity implements Serializable {
    public SimpleUserInfo user;
    /**
     * 本次(今日)学习时长，秒
     */
    @SerializedName(value = "studySecond", alternate = {"todayStudySecond"})
    public long studySecond;
    public long totalStudySecond;
    public int totalDay;
    public int continuityDay;
    /**
     * 展示用的排名文字
     */
    public String rank;
    /**
     * 实际排名，"0" 表示未上榜
     */
    public String realRank;
    /**
     * Gson leaves this null when the reply has no finishTomato field, so readers must check before
     * iterating.
     */
    public List<FinishTomato> finishTomato;
    /**
     * 推荐分享到的 discord
     */
    public DiscordInfoEntity discord;
    /**
     * 请求返回时的服务器时间，由回调写入
     */
    public long requestTime;

    /**
     * Also Serializable, so serializing the outer entity with a non-empty list does not fail on
     * these elements.
     */
    @Data
    public static class FinishTomato implements Serializable {
        public String name;
        public int finishCount;
    }
}
