/*
 * Response callback that opens the invite-friend search screen for the discord info returned by a
 * request.
 */
package app.discord.action;

import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.discord.mvp.model.IMChatDiscordTaskModel;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;

import app.net.config.callback.ResponseCallback;

public class DiscordInfoSearchCallback extends ResponseCallback {
    public DiscordInfoSearchCallback(IMChatDiscordTaskModel data) {
        super();
    }

    @Override
    public void onSucceed(Object data) {
        ResponseData responseData = (ResponseData) data;
        // Nothing opens when the response or its payload is null; the payload is cast to
        // DiscordInfoEntity, so another payload type throws ClassCastException.
        if (responseData != null && responseData.getData() != null) {
            SearchActivity.openDiscordInviteFriend((DiscordInfoEntity) responseData.getData());
        }

    }
}
