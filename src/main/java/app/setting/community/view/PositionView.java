/*
 * Page view contract that receives an integer position through setPosition.
 */
package app.setting.community.view;

import app.list.presenter.PageView;

public interface PositionView extends PageView {

    void setPosition(int position);
}
