/*
 * Wraps the list of point tasks returned by the mall task request as a single payload.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ShoppingMallTaskEntity implements Serializable {

    public List<PointTaskEntity> list;

}
