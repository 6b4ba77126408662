/*
 * Handles a successful follow request by sending the follow tracking event and a browse-tracking
 * record with the button's list position and the followed user's uid.
 */
package app.common.misc;

import com.pelrotia.zhiqiu.common.entity.SimpleUserInfo;
import com.pelrotia.zhiqiu.common.http.model.ResponseData;
import com.pelrotia.zhiqiu.widget.FollowStatusButton;

import app.net.config.callback.ResponseCallback;
import app.page.tracking.event.BrowseTracker;

import java.util.Collections;

public final class FollowResultCallback extends ResponseCallback<ResponseData<Object>> {
    public final FollowStatusButton button;
    public final SimpleUserInfo info;

    public FollowResultCallback(FollowStatusButton button, SimpleUserInfo info) {
        this.button = button;
        this.info = info;
    }

    @Override
    public void onSucceed(ResponseData<Object> responseData) {
        TrackEvent.FOLLOW.traceWithPage();//关注事件
        // Wraps the single uid in a one-element list, the form BrowseTracker.follow.track takes.
        BrowseTracker.follow.track(button.getPosition(), Collections.singletonList(info.getUid()));
    }
}
