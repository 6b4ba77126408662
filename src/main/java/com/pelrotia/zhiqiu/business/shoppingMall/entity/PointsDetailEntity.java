/*
 * Holds one page of points history: whether more pages remain, the cursor for the next page, and
 * that page's entries.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class PointsDetailEntity implements Serializable {

    public boolean isRemain;
    public String nextStart;
    public List<ListBean> list;

    @Data
    public static class ListBean implements Serializable {

        public String desc;
        public int time;
        public int points;
        public int type;

    }
}
