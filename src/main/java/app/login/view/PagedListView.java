/*
 * Page view contract for lists that switch load-more on or off and append string items one at a
 * time.
 */
package app.login.view;

import app.list.presenter.PageView;

public interface PagedListView extends PageView {
    @Override
    void setCanLoadMore(boolean canLoadMore);
    void appendItem(String item);
}
