/*
 * Maps an order status number plus a virtual-goods flag to a state with a display name. Numbers 1
 * and 2 repeat across physical and virtual states, so both inputs are needed.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.entity;

public enum OrderStateType {
    NO_SHIP(1, false, "待发货"),
    SHIPPED(2, false, "已发货"),
    FINISH(3, false, "已完成"),
    DELETE(4, false, "已删除"),
    CODE_NOT_SEND(1, true, "兑换码待发放"),
    CODE_HAS_SEND(2, true, "兑换码已发放");

    public int value;
    public String name;
    public boolean isVirtual;

    /**
     * Arguments come in the order value, flag, name, unlike the field order.
     */
    OrderStateType(int value, boolean isVirtual, String name) {
        this.value = value;
        this.name = name;
        this.isVirtual = isVirtual;
    }
    /**
     * Scans constants in declaration order and returns the first match on both value and flag.
     * Unmatched pairs fall back to SHIPPED, so (4, true) yields SHIPPED.
     */
    public static OrderStateType getTypeByState(int state, boolean isVirtual){
        for (OrderStateType type: values()) {
            if(type.getValue() == state && isVirtual == type.isVirtual){
                return type;
            }
        }
        return SHIPPED;
    }

    public String getName() {
        return name;
    }

    public int getValue() {
        return value;
    }
}
