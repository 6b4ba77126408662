package com.pelrotia.zhiqiu.business.community.entity;

/**
 * @description: 加入社区事件
 */
public class JoinCommunitySuccessEvent {
}
