/*
 * Feed detail view that redeclares setLoading(boolean), adding no new members.
 */
package app.feed.detail.contract;

public interface FeedDetailPageView extends FeedDetailView {
    @Override
    void setLoading(boolean flag);
}
