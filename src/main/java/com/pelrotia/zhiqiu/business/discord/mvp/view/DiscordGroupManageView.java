/*
 * Declares the view contract a discord group management page offers its presenter: the PageView
 * loading, empty-state and paging hooks, plus one extra call.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.view;

import androidx.fragment.app.FragmentActivity;

import app.list.presenter.PageView;
import app.ui.feed.items.TextBlockItem;

public interface DiscordGroupManageView extends PageView {
    /**
     * This is the only member that does not override a PageView method.
     */
    void calculateFixedPositions();

    @Override
    void dismissLoadingDialog();

    @Override
    void dismissLoadingDialog(long delay);

    @Override
    FragmentActivity getCurrentActivity();

    @Override
    TextBlockItem getEmptyModel();

    @Override
    boolean isShowLoading();

    @Override
    void setCanLoadMore(boolean canLoadMore);

    @Override
    void showLoadingProgressDialog();

    @Override
    void stopRefresh();
}
