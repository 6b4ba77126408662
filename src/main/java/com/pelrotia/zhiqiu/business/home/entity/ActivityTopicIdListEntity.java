/*
 * Wraps a serializable list of topic id strings, with Lombok-generated accessors.
 */
package com.pelrotia.zhiqiu.business.home.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class ActivityTopicIdListEntity implements Serializable {
    public List<String> list;
}
