/*
 * Info list page that loads as soon as it is created; each refresh runs the base refresh and then
 * asks the presenter to load with an empty-string argument.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.sublist;

import android.os.Bundle;

import com.pelrotia.zhiqiu.business.detail.mvp.presenter.CommunityInfoListPagePresenter;
import com.pelrotia.zhiqiu.common.simplepage.fragment.BaseSimpleListFragment;

import app.feed.detail.contract.TitledItem;

/**
 * 详情信息列表
 */
public class CommunityInfoListPageFragment extends BaseSimpleListFragment<CommunityInfoListPagePresenter>
        implements TitledItem {

    /**
     * Public field set by whoever creates the page; getTitle returns it, while title() always
     * returns an empty string.
     */
    public String filter;

    @Override
    public String title() {
        return "";
    }

    @Override
    public String getTitle() {
        return filter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refresh();
    }

    @Override
    public void refresh() {
        super.refresh();
        presenter.loadData("");
    }
}
