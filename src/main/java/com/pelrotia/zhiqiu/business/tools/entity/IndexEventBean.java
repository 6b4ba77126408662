/*
 * Event payload that carries a position together with the total size of the list it refers to.
 */
package com.pelrotia.zhiqiu.business.tools.entity;

import lombok.Data;

/**
 * Description : 下标
 *
 */
@Data
public class IndexEventBean {
    public int index;
    public int totalSize;

    public IndexEventBean(int index, int totalSize) {
        this.index = index;
        this.totalSize = totalSize;
    }
}
