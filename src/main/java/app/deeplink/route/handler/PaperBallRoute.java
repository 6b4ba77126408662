/*
 * Handles goto_home_paperBall by switching to home tab 0, after a 200 ms delay posted through
 * ThreadUtils.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.common.util.AppUtils;
import app.util.ThreadUtils;
import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;

public class PaperBallRoute extends UriHostRouteHandler {

    public PaperBallRoute() {
        super("goto_home_paperBall");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        ThreadUtils.postDelayedWithDelay(() -> {
            // The target tab is set before the switch, so it is already in place when the home tab
            // is selected.
            HomeTabType.HOME.setTargetTab(0);
            AppUtils.switchHomeTab(0, false);
        }, 200L);
    }
}
