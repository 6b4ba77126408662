/*
 * Declares the view contract for the home discord page. It only restates the PageView loading,
 * empty-state and paging hooks and adds no members of its own.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.view;

import androidx.fragment.app.FragmentActivity;

import app.list.presenter.PageView;
import app.ui.feed.items.TextBlockItem;

public interface HomeDiscordPageView extends PageView {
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
