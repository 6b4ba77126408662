/*
 * Gson-mapped response whose items carry the showType, half-screen flag, texts, user and like
 * count that QualityHeadEnum reads; Lombok @Data supplies the accessors.
 */
package com.pelrotia.zhiqiu.business.recommend.entity;

import com.google.gson.annotations.SerializedName;
import com.pelrotia.zhiqiu.common.entity.GotoBean;
import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 优质好友推荐接口的返回数据
 */
@Data
public class QualityRecommendEntity implements Serializable {

    public List<QualityItemBean> list;

    @Data
    public static class QualityItemBean implements Serializable {
        public String type;
        public boolean isHalfScreen;
        /**
         * QualityHeadEnum.getByShowType uses this to pick the head variant, and unknown codes fall
         * back to the topic layout.
         */
        public int showType;
        public String title;
        public String desc;
        public String icon;
        public String target;
        public String recommendText;
        /**
         * The JSON key goto maps to gotoX because goto is a reserved word in Java.
         */
        @SerializedName("goto")
        public GotoBean gotoX;
        public SimpleUserInfo user;
        public List<String> images;
        public int likeNum;
    }

}
