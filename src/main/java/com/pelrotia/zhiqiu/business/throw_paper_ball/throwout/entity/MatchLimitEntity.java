/*
 * Serializable holder for three option lists, for age, gender and expiration days, each made of
 * MatchBean desc/value pairs.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MatchLimitEntity implements Serializable {

    /**
     * 匹配年龄
     */
    public List<MatchBean> matchAgeMapping;

    /**
     * 匹配性别
     */
    public List<MatchBean> matchGenderMapping;

    /**
     * 投放天数
     */
    public List<MatchBean> expirationDay;

    @Data
    public static class MatchBean {
        public String desc;
        public int value;
    }
}
