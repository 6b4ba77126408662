/*
 * Holds one page of wish list entries plus the next-page cursor and remain flag, and each entry
 * turns its numeric status into a display label.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class WishListEntity implements Serializable {
    public boolean isRemain;
    public String nextStart;
    public List<ListBean> list;

    @Data
    public static class ListBean implements Serializable {

        public String uid;
        public String wishId;
        public String goodsName;
        public String goodsUrl;
        public int status;
        public long time;
        public List<String> goodsImages;

        /**
         * Codes 2, 3 and 4 have their own labels, and any other code, such as 0 or 1, falls to the
         * default submitted label.
         */
        public String stringStatus() {
            switch (status) {
                case 2:
                    return "已经删除";
                case 3:
                    return "已采纳";
                case 4:
                    return "未采纳";
                default:
                    return "已提交";
            }
        }

    }

}
