/*
 * Lists one tab of points history. tabType, set by the hosting dialog before the fragment is
 * shown, is returned by getType and picks the tab title. Any value other than 1 is titled as
 * expenses. The list loads from an empty start whenever the base class starts loading.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.ui;

import com.pelrotia.zhiqiu.business.shoppingMall.mvp.presenter.PointsDetailPresenter;
import com.pelrotia.zhiqiu.common.simplepage.fragment.BaseSimpleListFragment;

import app.main.module.business.shop.ui.view.TypedItem;

/**
 * 积分明细
 */
public class PointsDetailFragment extends BaseSimpleListFragment<PointsDetailPresenter> implements TypedItem {

    // 1：收入，2：支出
    public int tabType;

    @Override
    public void startLoadData() {
        super.startLoadData();
        presenter.loadData("");
    }

    @Override
    public int getType() {
        return tabType;
    }

    @Override
    public String title() {
        return tabType == 1 ? "收入" : "支出";
    }
}
