/*
 * A page view that is also told when its selected index changes.
 */
package app.main.module.business.shop.ui.view;

import app.list.presenter.PageView;

public interface ItemListener extends PageView {

    void onIndexChanged(int index);

}
