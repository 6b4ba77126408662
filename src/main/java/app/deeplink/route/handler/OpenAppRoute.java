/*
 * Handles open_app. When a live top activity exists, nothing is done; otherwise the welcome page
 * is started through startLogin(false).
 */
package app.deeplink.route.handler;

import android.app.Activity;
import android.net.Uri;

import app.ui.util.ViewUtils;
import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.login.activity.WelcomePageActivity;

public class OpenAppRoute extends UriHostRouteHandler {

    public OpenAppRoute() {
        super("open_app");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        // A null top activity, or one that is already finishing, counts as having no live UI.
        Activity activity = ViewUtils.getTopActivity();
        //app当前状态为前台时，不需处理，直接返回即可
        if (activity != null && !activity.isFinishing()) {
        } else {
            WelcomePageActivity.startLogin(false);
        }
    }
}
