/*
 * A PageView that additionally lets callers ask it to refresh.
 */
package app.teen.view;

import app.list.presenter.PageView;

public interface TeenagerModeView extends PageView {
    void refresh();
}
