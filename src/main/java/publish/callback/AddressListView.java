/*
 * Paged address list view that can show a "no more" label.
 */
package publish.callback;

import app.list.presenter.PageView;

public interface AddressListView extends PageView {
    void showNoMoreTip(String label);

    @Override
    void setCanLoadMore(boolean canLoadMore);
}
