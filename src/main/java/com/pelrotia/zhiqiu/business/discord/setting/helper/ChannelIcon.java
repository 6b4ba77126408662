/*
 * Enumerates six channel icons, each storing the matching icon constant from DiscordSettingHelper
 * in its public icon field.
 */
package com.pelrotia.zhiqiu.business.discord.setting.helper;

public enum ChannelIcon {
    icon_1(DiscordSettingHelper.icon_1),
    icon_2(DiscordSettingHelper.icon_2),
    icon_3(DiscordSettingHelper.icon_3),
    icon_4(DiscordSettingHelper.icon_4),
    icon_5(DiscordSettingHelper.icon_5),
    icon_6(DiscordSettingHelper.icon_6);

    ChannelIcon(String icon) {
        this.icon = icon;
    }

    public String icon;
}
