/*
 * Request that tells the server a group message was deleted, identified by discordId, channelId
 * and msgId plus an int type. Lombok's builder calls this explicit constructor with the fields in
 * declaration order, so any added or reordered field needs the constructor changed to match.
 */
package com.pelrotia.zhiqiu.business.im.api;

import app.net.config.api.ApiRequest;

import lombok.Builder;

@Builder
public class NotifyServerDeleteGroupMsgApi implements ApiRequest {
    
    public String discordId;

    public String channelId;
    
    public String msgId;
    
    public int type;
    
    public NotifyServerDeleteGroupMsgApi(String discordId, String channelId, String msgId, int type) {
        this.discordId = discordId;
        this.channelId = channelId;
        this.msgId = msgId;
        this.type = type;
    }

    @Override
    public boolean abandonFailTry() {
        return false;
    }

    @Override
    public String getApi() {
        return "v1/discord/im/delGroupMsg";
    }

    @Override
    public boolean interceptByVisitor() {
        return true;
    }
    
}
