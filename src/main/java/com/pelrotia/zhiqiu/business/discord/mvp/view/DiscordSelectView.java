/*
 * Declares the view contract for a discord selection list. It extends PageListView, so it also
 * exposes a page position and a list top margin, and adds access to the share data being handled.
 */
package com.pelrotia.zhiqiu.business.discord.mvp.view;

import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.business.share.entity.ShareDataEntity;

import app.page.tracking.event.PagePosition;
import app.pagelist.view.PageListView;
import app.ui.feed.items.TextBlockItem;

public interface DiscordSelectView extends PageListView {
    @Override
    void dismissLoadingDialog();

    @Override
    void dismissLoadingDialog(long delay);

    @Override
    FragmentActivity getCurrentActivity();

    @Override
    TextBlockItem getEmptyModel();

    @Override
    PagePosition getPagePosition();

    ShareDataEntity getShareData();

    @Override
    boolean isShowLoading();

    @Override
    int recyclerViewTopMarginDp();

    @Override
    void setCanLoadMore(boolean canLoadMore);

    @Override
    void showLoadingProgressDialog();

    @Override
    void stopRefresh();
}
