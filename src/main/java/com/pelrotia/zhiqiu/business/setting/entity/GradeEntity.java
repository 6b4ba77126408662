/*
 * Serializable value and label pair for a grade option, with Lombok accessors.
 */
package com.pelrotia.zhiqiu.business.setting.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class GradeEntity implements Serializable {

    public String value;
    public String label;
}
