/*
 * Static setStateFlag takes a page view and a flag, returning without acting.
 */
package app.feed.detail.contract;

public final class FeedStateUtils {
    public static void setStateFlag(FeedDetailPageView view, boolean flag) {
    }
}
