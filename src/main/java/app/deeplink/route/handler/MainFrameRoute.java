/*
 * Opens the main frame for goto_main_frame by calling AppUtils.openMainFrame with true, ignoring
 * the uri and params.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.common.util.AppUtils;
import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

public class MainFrameRoute extends UriHostRouteHandler {

    public MainFrameRoute() {
        super("goto_main_frame");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        AppUtils.openMainFrame(true);
    }
}
