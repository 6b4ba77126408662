/*
 * Page view marker for order lists, declaring nothing beyond PageView.
 */
package app.wallet.record.view;

import app.list.presenter.PageView;

public interface OrderListItem extends PageView {

}
