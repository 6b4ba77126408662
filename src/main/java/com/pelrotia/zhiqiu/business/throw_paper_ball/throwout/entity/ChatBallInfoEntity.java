/*
 * Serializable holder for an int relation, a mutual-follow flag and the ball data as a
 * MyPaperBallEntity.ListBean.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ChatBallInfoEntity implements Serializable {
    public int relation;
    public boolean followEachOtherByBall;
    public MyPaperBallEntity.ListBean ballInfo;
}
