/*
 * Opens the recommended-users screen for goto_find_friend without reading the uri or any params.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.recommend.activity.RecommendUserActivity;

public class FindFriendRoute extends UriHostRouteHandler {
    public FindFriendRoute() {
        super("goto_find_friend");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        RecommendUserActivity.launch();
    }
}
