/*
 * Page view contract that adds one refresh operation to PageView.
 */
package app.login.view;

import app.list.presenter.PageView;

public interface ActionView extends PageView {
    void refresh();
}
