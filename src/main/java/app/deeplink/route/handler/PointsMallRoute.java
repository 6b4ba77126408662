/*
 * Opens the points mall main screen for goto_points_mall_main. The link's uri and params are
 * ignored.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.shoppingMall.ui.ShoppingMallMainActivity;

public class PointsMallRoute extends UriHostRouteHandler {

    public PointsMallRoute() {
        super("goto_points_mall_main");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        ShoppingMallMainActivity.launch();
    }
}
