/*
 * A PageView for list screens whose only member is a redeclared stopRefresh.
 */
package app.list.contract;

import app.list.presenter.PageView;

public interface ListRefreshView extends PageView {
    @Override
    void stopRefresh();

}
