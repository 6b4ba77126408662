/*
 * Page view contract that is told the position of a selected tab.
 */
package ui.profile;

import app.list.presenter.PageView;

public interface TabSelectView extends PageView {

    void onTabSelected(int position);
}
