/*
 * View contract for a paged list: a top margin in dp, load-more and refresh control redeclared
 * from PageView, and the page position.
 */
package app.pagelist.view;

import app.list.presenter.PageView;
import app.page.tracking.event.PagePosition;

public interface PageListView extends PageView {

    /**
     * RecyclerView顶部的margin, 使用 dp 为单位
     */
    int recyclerViewTopMarginDp();

    @Override
    public void setCanLoadMore(boolean canLoadMore);

    @Override
    public void stopRefresh();

    PagePosition getPagePosition();


}
