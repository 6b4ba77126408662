/*
 * Shared search view contract: a PageView that holds the keyword and the SearchConfig filter, and
 * restates the refresh-stop and load-more methods.
 */
package app.search.view;

import app.list.presenter.PageView;
import app.search.ui.SearchLauncher.SearchConfig;

public interface SearchBaseView extends PageView {

    String getKeyword();

    void setKeyword(String keyword);

    SearchConfig getFilter();

    @Override
    void stopRefresh();

    @Override
    void setCanLoadMore(boolean canLoadMore);
}
