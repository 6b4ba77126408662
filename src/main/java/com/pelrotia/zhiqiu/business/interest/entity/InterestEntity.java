/*
 * Response model for the interest list: an ordered list of items, each with a numeric id and an
 * icon.
 */
package com.pelrotia.zhiqiu.business.interest.entity;

import java.util.List;

import lombok.Data;

/**
 * 描述：兴趣
 * <br />
 */
@Data
public class InterestEntity {
    public List<ListBean> list;

    @Data
    public static class ListBean {
        public int id;
        public String icon;
    }
}
