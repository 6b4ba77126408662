/*
 * Profile page contract that adds the user id, loading info and refreshing state. Load-more and
 * stop-refresh are declared again from PageView.
 */
package ui.profile;

import app.ui.feed.items.TextBlockItem;
import app.list.presenter.PageView;

public interface ProfilePageView extends PageView {

    String getUid();

    TextBlockItem getLoadingInfo();

    @Override
    void setCanLoadMore(boolean canLoadMore);

    boolean isRefreshing();

    @Override
    void stopRefresh();
}
