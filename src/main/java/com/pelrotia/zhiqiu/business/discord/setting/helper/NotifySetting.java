/*
 * Marker annotation with no members, kept in source only.
 */
package com.pelrotia.zhiqiu.business.discord.setting.helper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface NotifySetting {
}
