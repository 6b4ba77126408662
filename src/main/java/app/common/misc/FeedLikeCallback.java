/*
 * On success, fires the FEED_LIKE tracking event through traceWithPage.
 */
package app.common.misc;

import app.net.config.callback.ResponseCallback;

public final class FeedLikeCallback extends ResponseCallback {

    @Override
    public void onSucceed(Object o) {
        TrackEvent.FEED_LIKE.traceWithPage();
    }
}
