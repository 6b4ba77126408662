/*
 * Request object for the join-type setting endpoint, holding a discord id and an integer join
 * type, with a builder and constructor generated by Lombok.
 */
package com.pelrotia.zhiqiu.business.discord.api;

import app.net.config.api.ApiRequest;
import lombok.AllArgsConstructor;
import lombok.Builder;

@Builder
@AllArgsConstructor
public class ModifyJoinTypeApi implements ApiRequest {
    public String discordId;
    public int joinType;

    @Override
    public String getApi() {
        return "v1/discord/setting/joinType";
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
