/*
 * Paged list view that also reports a type string through getType.
 */
package app.wallet.record.view;

import app.pagelist.view.PageListView;

public interface OrderTypeItem extends PageListView {
    String getType();
}
