/*
 * A page list view that is told when content is shown or hidden.
 */
package app.main.module.business.shop.ui.view;

import app.pagelist.view.PageListView;

public interface ToggleListener extends PageListView {

    void onToggled(boolean show);

}
