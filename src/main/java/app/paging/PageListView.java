/*
 * Paging contract for a list page: reports its PagePosition, loads a page by index and position
 * string, tells whether more data remains, and restates setCanLoadMore and stopRefresh.
 */
package app.paging;

import app.list.presenter.PageView;
import app.page.tracking.event.PagePosition;

public interface PageListView extends PageView {

    /**
     * 设置是否可以加载更多
     *
     * @param canLoadMore 是否可以加载更多
     */
    @Override
    void setCanLoadMore(boolean canLoadMore);

    /**
     * 获取页面加载内容的位置
     */
    PagePosition getPagePosition();

    /**
     * 开始加载分页数据
     */
    void loadPage(int pageIndex, String position);

    /**
     * 是否还有更多数据
     */
    boolean hasMoreData();

    /**
     * 停止加载数据
     */
    @Override
    void stopRefresh();
}
