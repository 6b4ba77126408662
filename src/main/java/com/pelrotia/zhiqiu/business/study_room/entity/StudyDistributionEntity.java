/*
 * Serializable Lombok holder that splits study seconds between rooms and tomato sessions and adds
 * the finished tomato count.
 */
package com.pelrotia.zhiqiu.business.study_room.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class StudyDistributionEntity implements Serializable {
    public long roomStudySecond;
    public long tomatoStudySecond;
    public int tomatoFinishCount;
}
