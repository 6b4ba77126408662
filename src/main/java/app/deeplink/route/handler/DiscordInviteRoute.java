/*
 * Handles goto_discord_accept_invite by calling HomeBottomTabActivity.addDiscordAndShow with the
 * discordId param, and passes the from param as the second argument.
 */
package app.deeplink.route.handler;

import android.net.Uri;
import android.text.TextUtils;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;

public class DiscordInviteRoute extends UriHostRouteHandler {

    public DiscordInviteRoute() {
        super("goto_discord_accept_invite");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        String from = request.params.optString("from");
        String discordId = request.params.optString("discordId");
        // Without an id nothing opens, yet BaseRouteHandler.handle still reports the link as
        // handled.
        if (TextUtils.isEmpty(discordId)) {
            return;
        }
        HomeBottomTabActivity.addDiscordAndShow(discordId, from);
    }
}
