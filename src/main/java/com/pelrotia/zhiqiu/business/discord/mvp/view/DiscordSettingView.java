/*
 * Declares the view contract for the discord setting screens: the standard PageView hooks plus a
 * callback that reports the current tab's count together with the overall count.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.view;

import androidx.fragment.app.FragmentActivity;

import app.list.presenter.PageView;
import app.ui.feed.items.TextBlockItem;

/**
 * 界面 View 构建协议
 *
 */
public interface DiscordSettingView extends PageView {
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

    /**
     * Both fragments in this document that implement this method forward the two counts unchanged
     * to DiscordSettingViewDefaults.showCurrentTabAllCount.
     */
    void showCurrentTabAllCount(int currentTabAllCount, int allCount);

    @Override
    void showLoadingProgressDialog();

    @Override
    void stopRefresh();
}
