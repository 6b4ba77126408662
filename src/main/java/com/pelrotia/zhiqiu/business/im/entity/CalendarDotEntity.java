/*
 * Serializable holder for a list of long values; Lombok generates its accessors, equality and
 * string form.
 */
package com.pelrotia.zhiqiu.business.im.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class CalendarDotEntity implements Serializable {

    public List<Long> list;
}
