/*
 * Handles goto_tomato_rank links by opening the study record ranking with the tomato clock ranking
 * preselected, ignoring the uri and request.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;
import com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordRankActivity;
import com.pelrotia.zhiqiu.business.study_room.entity.RankType;

public class GotoTomatoRankAction extends UriHostRouteHandler {
    public GotoTomatoRankAction() {
        super("goto_tomato_rank");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        StudyRecordRankActivity.launchWithRankType(RankType.TOMATO_CLOCK);
    }
}
