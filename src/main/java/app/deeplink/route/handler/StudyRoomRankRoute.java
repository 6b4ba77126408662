/*
 * Opens the study record ranking for goto_studyRoom_rank with RankType.STUDY_ROOM fixed. The
 * link's params cannot choose another rank type.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordRankActivity;
import com.pelrotia.zhiqiu.business.study_room.entity.RankType;

public class StudyRoomRankRoute extends UriHostRouteHandler {

    public StudyRoomRankRoute() {
        super("goto_studyRoom_rank");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        StudyRecordRankActivity.launchWithRankType(RankType.STUDY_ROOM);
    }
}
