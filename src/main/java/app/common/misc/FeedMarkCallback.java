/*
 * On a successful response, reports the FEED_MARK tracking event tagged with the current page
 * name.
 */
package app.common.misc;

import app.net.config.callback.ResponseCallback;

public final class FeedMarkCallback extends ResponseCallback {

    @Override
    public void onSucceed(Object o) {
        //feed_mark
        TrackEvent.FEED_MARK.traceWithPage();
    }
}
