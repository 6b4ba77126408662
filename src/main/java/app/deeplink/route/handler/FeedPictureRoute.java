/*
 * Opens a photo feed detail with its comment list from the feedid and cid params. The from param
 * is mapped to a PagePosition. The third argument is true exactly when that position is notify,
 * and null is passed as the fourth.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.detail.activity.FeedPhotoDetailActivity;

import app.page.tracking.event.PagePosition;

public class FeedPictureRoute extends UriHostRouteHandler {

    public FeedPictureRoute() {
        super("goto_feed_picture_profile");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        String feedId = request.params.optString("feedid");
        String cid = request.params.optString("cid");
        PagePosition pagePosition = PagePosition.get(request.params.optString("from"));
        FeedPhotoDetailActivity.launchWithCommentList(feedId,cid,pagePosition==PagePosition.notify,null,pagePosition);
    }
}
