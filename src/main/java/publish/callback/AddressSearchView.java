/*
 * Paged search view; AddressSearchCallback sets its load-more flag.
 */
package publish.callback;

import app.list.presenter.PageView;

/**
 * 发贴时地址搜索页面
 * */
public interface AddressSearchView extends PageView {
    void showEmptyTip(String label);

    @Override
    void setCanLoadMore(boolean canLoadMore);
}
