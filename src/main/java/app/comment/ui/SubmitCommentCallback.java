/*
 * Success handler for a top-level comment request. It records the feed comment event and a comment
 * browse event with the comment's list position and its feed id. The loading flag goes to the base
 * callback, and nothing else is done with the response.
 */
package app.comment.ui;

import com.pelrotia.zhiqiu.business.detail.entity.SendCommentData;

import app.net.config.callback.ResponseCallback;
import app.page.tracking.event.BrowseTracker;
import app.common.misc.TrackEvent;

import java.util.Collections;

public class SubmitCommentCallback extends ResponseCallback {

    public final SendCommentData commentData;

    public SubmitCommentCallback(CommentSubmitter submitter, boolean showLoading, SendCommentData data) {
        super(showLoading);
        this.commentData = data;
    }

    @Override
    public void onSucceed(Object responseData) {
        TrackEvent.FEED_COMMENT.traceWithPage();
        BrowseTracker.comment.track(commentData.getPosition(), Collections.singletonList(commentData.getFeedId()));
    }
}
