/*
 * Opens a video feed detail by the feedid param, always with PagePosition.notify. Unlike the
 * picture route, it reads neither cid nor from.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.detail.activity.FeedVideoDetailActivity;

import app.page.tracking.event.PagePosition;

public class FeedVideoRoute extends UriHostRouteHandler {
    public FeedVideoRoute() {
        super("goto_feed_video_profile");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        String fid = request.params.optString("feedid");
        FeedVideoDetailActivity.launchVideoDetailById(fid,PagePosition.notify);
    }
}
