/*
 * Request object for the member notify setting endpoint, holding a discord id and an integer
 * notify setting, built through Lombok's builder or all-fields constructor.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import app.net.config.api.ApiRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class NotifySettingApi implements ApiRequest {
    public String discordId;
    public int notifySetting;

    @Override
    public String getApi() {
        return "v1/discord/member/setNotify";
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
