/*
 * Opens MyOrderActivity for goto_mall_my_order. The link's uri and params are not read.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.shoppingMall.ui.MyOrderActivity;

public class MallOrderRoute extends UriHostRouteHandler {

    public MallOrderRoute() {
        super("goto_mall_my_order");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        MyOrderActivity.launch();
    }
}
