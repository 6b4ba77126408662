/*
 * Event payload holding a single insertion path, with Lombok-generated accessors and equality.
 */
package com.pelrotia.zhiqiu.business.tools.entity.event;

import lombok.Data;

@Data
public class InsertPathEventBean {

    public String insertPath;

    public InsertPathEventBean(String insertPath) {
        this.insertPath = insertPath;
    }
}
