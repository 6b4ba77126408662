/*
 * Handles goto_notify_list by switching the home screen to tab index 3, with false as the second
 * argument. No params are read.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.common.util.AppUtils;
import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

public class NotifyListRoute extends UriHostRouteHandler {

    public NotifyListRoute() {
        super("goto_notify_list");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        AppUtils.switchHomeTab(3, false);
    }
}
