/*
 * Contract for the create screen. It redeclares PageView's activity, loading, empty-state and
 * paging methods without adding any new ones, so DiscordCreateActivity must supply or inherit each
 * of them.
 */
package com.pelrotia.zhiqiu.business.discord.create.mvp.view;

import androidx.fragment.app.FragmentActivity;

import app.ui.feed.items.TextBlockItem;
import app.list.presenter.PageView;

public interface DiscordCreateView extends PageView {
    @Override
    FragmentActivity getCurrentActivity();

    @Override
    boolean isShowLoading();

    @Override
    void showLoadingProgressDialog();

    @Override
    void dismissLoadingDialog();

    @Override
    void dismissLoadingDialog(long millis);

    @Override
    TextBlockItem getEmptyModel();

    @Override
    void setCanLoadMore(boolean canLoadMore);

    @Override
    void stopRefresh();
}
