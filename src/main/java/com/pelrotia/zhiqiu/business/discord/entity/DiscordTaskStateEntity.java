/*
 * Serializable pair of flags, invited and sendOneIm, with no logic.
 */
package com.pelrotia.zhiqiu.business.discord.entity;

import java.io.Serializable;

public class DiscordTaskStateEntity implements Serializable {
    public boolean invited;
    public boolean sendOneIm;
}
