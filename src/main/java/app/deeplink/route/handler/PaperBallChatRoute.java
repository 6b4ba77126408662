/*
 * Launches ThrowBallRespondActivity for goto_paperBallChat_list through ViewUtils.launchActivity.
 * Neither the uri nor the params are read.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.ui.util.ViewUtils;
import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.im.ThrowBallRespondActivity;

public class PaperBallChatRoute extends UriHostRouteHandler {

    public PaperBallChatRoute() {
        super("goto_paperBallChat_list");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        ViewUtils.launchActivity(ThrowBallRespondActivity.class);
    }
}
