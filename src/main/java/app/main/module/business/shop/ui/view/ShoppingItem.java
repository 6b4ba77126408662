/*
 * A page list view type for the shop that adds no methods.
 */
package app.main.module.business.shop.ui.view;

import app.pagelist.view.PageListView;

public interface ShoppingItem extends PageListView {
}
