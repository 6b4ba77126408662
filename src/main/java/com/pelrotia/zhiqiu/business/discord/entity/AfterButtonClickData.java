/*
 * Immutable, serializable set of mute days, mute role and button background resource, created with
 * the builder or the three-field constructor.
 */
package com.pelrotia.zhiqiu.business.discord.entity;

import java.io.Serializable;

import lombok.Builder;
import lombok.RequiredArgsConstructor;

@Builder
@RequiredArgsConstructor
public class AfterButtonClickData implements Serializable {

    /**
     * 禁言天数
     */
    public final int days;

    /**
     * 禁言身份
     */
    public final int role;

    /**
     * button的背景样式
     */
    public final int buttonBGRes;
}
