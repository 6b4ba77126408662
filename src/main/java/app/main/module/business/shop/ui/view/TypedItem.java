/*
 * A page list view that reports an integer type through getType.
 */
package app.main.module.business.shop.ui.view;

import app.pagelist.view.PageListView;

public interface TypedItem extends PageListView {

    int getType();

}
