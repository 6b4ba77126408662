/*
 * Enters a study room by the id param, with false as the second argument. A missing id is passed
 * on as an empty string, with no check here.
 */
package app.deeplink.route.handler;

import android.net.Uri;

import app.deeplink.DeepLinkRequest;
import app.deeplink.route.UriHostRouteHandler;

import com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomActivity;

public class StudyRoomDetailRoute extends UriHostRouteHandler {

    public StudyRoomDetailRoute() {
        super("goto_study_room_detail");
    }

    @Override
    public void route(Uri uri, DeepLinkRequest request) {
        String roomId = request.params.optString("id");
        StudyRoomActivity.enterRoom(roomId,false);
    }
}
