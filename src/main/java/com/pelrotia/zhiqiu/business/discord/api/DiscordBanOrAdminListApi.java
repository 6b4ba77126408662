/*
 * Request object for one of two paged lists, muted users or admins, chosen from the tab type and
 * narrowed by a keyword and an integer start.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import com.pelrotia.zhiqiu.business.discord.setting.helper.DiscordSettingHelper;

import app.net.config.annotation.ApiParam;
import app.net.config.api.ApiRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class DiscordBanOrAdminListApi implements ApiRequest {
    /**
     * Final, so it is fixed at construction; a builder call that never sets it leaves 0, which is
     * then the value isBanTab receives.
     */
    @ApiParam
    public final int currentType;
    public String discordId;
    public String kw;
    public int start;

    @Override
    public String getApi() {
        // DiscordSettingHelper decides whether currentType is the ban tab; any other type falls
        // through to the admins list.
        return DiscordSettingHelper.instance.isBanTab(currentType) ? "v1/discord/admin/muteUsers" : "v1/discord/admin/admins";
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
}
