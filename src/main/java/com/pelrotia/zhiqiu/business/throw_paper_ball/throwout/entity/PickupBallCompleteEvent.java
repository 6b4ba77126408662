/*
 * Event carrying a chosen interest: a parent label paired with its list of child labels, stored in
 * the single interest field.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity;

import android.util.Pair;

import java.util.List;

import lombok.Data;

@Data
public class PickupBallCompleteEvent {
    public Pair<InterestEntity.ItemInterestBean, List<InterestEntity.ItemInterestBean>> interest;

    public PickupBallCompleteEvent(Pair<InterestEntity.ItemInterestBean, List<InterestEntity.ItemInterestBean>> interest) {
        this.interest = interest;
    }
}
