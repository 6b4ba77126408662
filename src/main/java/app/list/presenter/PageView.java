/*
 * Operations a list page offers its presenter for load-more, refresh, loading dialogs, the host
 * activity and the empty-state item.
 */
package app.list.presenter;

import androidx.fragment.app.FragmentActivity;

import app.ui.feed.items.TextBlockItem;

public interface PageView {

    void setCanLoadMore(boolean canLoadMore);

    void stopRefresh();

    void showLoadingProgressDialog();

    void dismissLoadingDialog();

    void dismissLoadingDialog(long delayMillis);

    FragmentActivity getCurrentActivity();

    boolean isShowLoading();

    TextBlockItem getEmptyModel();
}
