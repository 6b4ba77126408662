/*
 * Serializable page of ItemLevel1Comment entries with isRemain, nextStart and count fields, plus
 * Lombok accessors.
 */
package com.pelrotia.zhiqiu.business.detail.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CommentEntity implements Serializable {
    public boolean isRemain;
    public List<ItemLevel1Comment> list;
    public int nextStart;
    public int count;
}
