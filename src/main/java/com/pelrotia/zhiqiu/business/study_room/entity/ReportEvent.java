/*
 * Serializable class with no fields and only a no-argument constructor.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import java.io.Serializable;

public class ReportEvent implements Serializable {

    public ReportEvent() {
    }
}
