/*
 * Models one page of a user's orders, with isRemain and nextStart alongside the list of ListBean
 * entries. Each entry carries an order's status, shipping or redeem-code details and nested goods
 * info, all as serializable Lombok data classes.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class MyOrderEntity implements Serializable {

    public boolean isRemain;
    public String nextStart;
    public List<ListBean> list;

    @Data
    public static class ListBean implements Serializable {
        public String id;
        public int time;
        /**
         * The same number means different OrderStateType constants for physical and virtual goods,
         * for example 1 is NO_SHIP or CODE_NOT_SEND.
         */
        public int status;
        public String num;
        public GoodsInfoBean goodsInfo;
        public String expressCompany;
        public String expressNumber;
        public String receiverName;
        public String receiverAddressDetail;
        public String receiverMobile;
        public String redeemCode;

        @Data
        public static class GoodsInfoBean implements Serializable {
            public String id;
            public String name;
            /**
             * Points arrive as text here, unlike the int balance in MallUserPointEntity.
             */
            public String points;
            public int type;// 2虚拟商品
            public List<String> images;

            /**
             * Any type other than 2, including an unset 0, counts as non-virtual.
             */
            public boolean isVirtual(){
                return type == 2;
            }

        }
    }
}
