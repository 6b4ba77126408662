/*
 * Detail entity whose constructor sets only the inherited id and name fields.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

public class GoodsEntity extends BaseDetailEntity {

    public GoodsEntity(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
