/*
 * Page view contract for the square list, adding a page count and an empty state.
 */
package app.square.view;

import app.list.presenter.PageView;

public interface SquareView extends PageView {

    void setPageCount(int count);

    void showEmpty();

    @Override
    void setCanLoadMore(boolean b);

    @Override
    void stopRefresh();
}
