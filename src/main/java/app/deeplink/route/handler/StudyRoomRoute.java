/*
 * Switches to home tab 0 after setting HOME's target tab to 1. It targets the same home tab as
 * PaperBallRoute, but without that route's delay.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.common.util.AppUtils;
import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;

public class StudyRoomRoute extends UriHostRouteHandler {

    public StudyRoomRoute() {
        super("goto_home_study_room");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        HomeTabType.HOME.setTargetTab(1);
        AppUtils.switchHomeTab(0, false);
    }
}
