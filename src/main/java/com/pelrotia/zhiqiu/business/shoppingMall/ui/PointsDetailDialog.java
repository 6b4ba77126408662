/*
 * Bottom sheet with two tabs of points history, income and expenses, each a PointsDetailFragment
 * in a view pager. The peek height leaves 145 dp of screen above the sheet; for example, on a 2000
 * px screen at 3x density it peeks at 2000 − 435 = 1565 px.
 */
package com.pelrotia.zhiqiu.business.shoppingMall.ui;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseFullBottomSheetFragment;
import com.pelrotia.zhiqiu.business.setting.mvp.presenter.SettingUserProfilePresenter;

import app.client.core.common.util.CommonUtils;
import app.databinding2.TabPagerBinding5;
import app.main.module.business.shop.support.TabPagerAdapter;
import app.list.presenter.PageView;

public class PointsDetailDialog extends BaseFullBottomSheetFragment<SettingUserProfilePresenter, TabPagerBinding5> implements PageView {


    @Override
    public int getLayoutResId() {
        return R.layout.dialog_points_detail_layout;
    }

    @Override
    public int getPeekHeight() {
        return CommonUtils.getScreenHeight() - CommonUtils.dpToPx(145);
    }


    @Override
    public void initView() {
        super.initView();
        // A limit of 2 keeps both tab fragments alive while switching between them.
        binding.viewPager.setOffscreenPageLimit(2);
        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        PointsDetailFragment inComme = new PointsDetailFragment();
        // tabType 1 and 2 select income and expenses, matching what the fragment returns from
        // getType and title; they are added in that order, so income is the first tab.
        inComme.tabType = 1;
        PointsDetailFragment payOut = new PointsDetailFragment();
        payOut.tabType = 2;
        pagerAdapter.fragments.add(inComme);
        pagerAdapter.fragments.add(payOut);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setViewPager(binding.viewPager);
        // Marks the first tab as selected to match the pager's starting page.
        binding.tabLayout.onPageSelected(0);
    }


}
