/*
 * Wraps one order id, set only through its constructor, as a serializable data object.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderDeleteEntity implements Serializable {
    public String id;

    public OrderDeleteEntity(String id) {
        this.id = id;
    }
}
