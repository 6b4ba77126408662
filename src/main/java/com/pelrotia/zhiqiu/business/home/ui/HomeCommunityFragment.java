/*
 * Sets up the community tab as a two-page pager, hot first and square second, with the tab strip
 * bound to the pager. A search icon opens community search. The title text acts as a
 * create-community button and is shown only while the second page is selected.
 */
package com.pelrotia.zhiqiu.business.home.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.community.activity.CommunityCreateActivity;
import com.pelrotia.zhiqiu.business.community.fragment.CommunityHotFragment;
import com.pelrotia.zhiqiu.business.community.fragment.CommunitySquareFragment;
import com.pelrotia.zhiqiu.business.community.mvp.presenter.CommunitySquarePresenter;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;

import app.core.pager.ViewPagerAdapter;
import app.ui.util.ViewUtils;
import app.databinding2.TabHeaderBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeCommunityFragment extends BaseMVPFragment<CommunitySquarePresenter, TabHeaderBinding> {
    public ViewPagerAdapter pagerAdapter;

    @Override
    public int getLayoutResId() {
        return R.layout.tab_header;
    }

    @Override
    public void onInflated(View inflated, Bundle savedInstanceState) {
        ViewUtils.setClickCallback(binding.icon, v -> {
            SearchActivity.openCommunitySearch();
        });
        // This order fixes the positions, hot at 0 and square at 1, and the page listener below
        // relies on position 1.
        List<com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment<?, ?>> fragments = new ArrayList<>();
        fragments.add(new CommunityHotFragment());
        fragments.add(new CommunitySquareFragment());
        pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), fragments);
        binding.pager.setAdapter(pagerAdapter);
        binding.tabs.setViewPager(binding.pager);
        // The tab strip is marked as on page 0 and the pager is moved there explicitly rather than
        // left to defaults.
        binding.tabs.onPageSelected(0);
        binding.pager.setCurrentItem(0);
        // With the limit set to the page count, both pages stay alive when the user switches
        // between them.
        binding.pager.setOffscreenPageLimit(fragments.size());

        // Added after setCurrentItem(0), so it does not run for the initial page; until the first
        // page change, titleText keeps its visibility from the layout.
        binding.pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                binding.titleText.setVisibility(position==1 ? View.VISIBLE:View.GONE);
            }
        });
        ViewUtils.setClickCallback(binding.titleText, v -> {
            CommunityCreateActivity.launch();
        });
    }

}
