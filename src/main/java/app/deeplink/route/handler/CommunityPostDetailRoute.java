/*
 * Opens a community post detail from the feedid and cid params. It always passes true and
 * PagePosition.notify, whatever the link's origin.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.community.activity.CommunityFeedDetailActivity;

import app.page.tracking.event.PagePosition;

public class CommunityPostDetailRoute extends UriHostRouteHandler {

    public CommunityPostDetailRoute() {
        super("goto_community_post_detail");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        // A missing feedid or cid is passed on as an empty string.
        CommunityFeedDetailActivity.launchFeedDetail(request.params.optString("feedid"), request.params.optString("cid"),true, PagePosition.notify);
    }
}
