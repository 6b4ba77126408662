/*
 * Lists the pending join applications for the community held in
 * CommunityManagerActivity.currentCommunity. It uses the simple list base with its presenter.
 * Loading starts in onCreate, and the presenter can read the community id back through
 * getCommunity.
 */
package com.pelrotia.zhiqiu.business.setting.fragment.community;

import android.os.Bundle;

import app.setting.community.view.CommunityInfoView;
import app.page.tracking.event.PagePosition;
import app.ui.feed.items.TextBlockItem;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.setting.activity.community.CommunityManagerActivity;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.CommunityAddRequestListPresenter;
import com.pelrotia.zhiqiu.common.simplepage.fragment.BaseSimpleListFragment;

public class CommunityAddRequestFragment extends BaseSimpleListFragment<CommunityAddRequestListPresenter> implements CommunityInfoView {

    @Override
    public boolean isShowLoading() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the first load as soon as the base onCreate has run.
        presenter.loadData("");
    }

    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem item = new TextBlockItem();
        // Shown when there are no applications: only the subheading is filled, with the no-request
        // text.
        item.subheading = getString(R.string.title_not_has_add_request);
        return item;
    }

    @Override
    public void dismissLoadingDialog() {
        dismissLoadingDialog(200L);
    }

    @Override
    public PagePosition getPagePosition() {
        return PagePosition.other;
    }

    @Override
    public String getCommunity() {
        // Reads the shared static current community, so that field must be set before this
        // fragment loads, and a null value would throw here.
        return CommunityManagerActivity.currentCommunity.getId();
    }
}
