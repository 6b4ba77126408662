/*
 * Opens QualityRecommendActivity for goto_feed_quality without reading the uri or any params.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.recommend.activity.QualityRecommendActivity;

public class QualityFeedRoute extends UriHostRouteHandler {
    public QualityFeedRoute() {
        super("goto_feed_quality");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {

        QualityRecommendActivity.launch();
    }
}
