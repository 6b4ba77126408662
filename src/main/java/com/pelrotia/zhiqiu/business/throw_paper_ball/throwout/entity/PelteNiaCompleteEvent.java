package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity;

/**
 * 扔出纸球成功事件
 */
public class PelteNiaCompleteEvent {
}
