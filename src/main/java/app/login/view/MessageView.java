/*
 * Page view contract with one operation that shows a message string.
 */
package app.login.view;

import app.list.presenter.PageView;

public interface MessageView extends PageView {
    void showMessage(String msg);
}
