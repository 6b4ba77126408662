/*
 * Hosts the discord home pages in a ViewPager and wires them together through one adapter. In
 * onInflated the adapter receives a PageChangeCallback: child pages use it to flip pages, and
 * discord or channel selections are handed back to the adapter so it can notify the other pages.
 * Each page change tells the adapter the new index and posts a HomeTabShowEvent that hides the
 * home tab only on page 1. Activity results are passed down to every child page, since this
 * fragment handles none of them itself.
 */
package com.pelrotia.zhiqiu.business.discord.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.discord.DiscordPageTransformer;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordChannelEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;
import com.pelrotia.zhiqiu.business.discord.mvp.presenter.HomeDiscordIMPagePresenter;
import com.pelrotia.zhiqiu.business.discord.mvp.view.HomeDiscordPageView;
import com.pelrotia.zhiqiu.business.home.entity.event.HomeTabShowEvent;

import app.databinding2.ViewPagerBinding;
import app.list.presenter.PageStateHelper;
import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;

public class HomeDiscordFragment extends BaseMVPFragment<HomeDiscordIMPagePresenter, ViewPagerBinding>
        implements HomeDiscordPageView {

    /**
     * Null until onInflated runs, so callers must check it before use.
     */
    public HomeDiscordViewPageAdapter adapter;
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_discord;
    }

    @Override
    public void startLoadData() {
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    public boolean isShowLoading() {
        return false;
    }

    @Override
    public String title() {
        return ViewUtils.getString(2131886732);
    }

    /**
     * 关闭
     */
    @Override
    public void dismissLoadingDialog() {
        dismissLoadingDialog(200);
    }

    @Override
    public TextBlockItem getEmptyModel() {
        return PageStateHelper.createNoMoreModel(this);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A result that arrives before the pager is built is dropped.
        if (adapter == null) {
            return;
        }
        // Each child checks the request code itself; the chat page, for example, acts only on
        // 1001.
        for (HomeDiscordBaseSubFragment fragment : adapter.getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onInflated(View contentView, Bundle savedInstanceState) {
        adapter = new HomeDiscordViewPageAdapter(getChildFragmentManager(), new HomeDiscordViewPageAdapter.PageChangeCallback() {
            @Override
            public void swapPage(int from, int to) {
                // Toggles between the two indices. Example: swapPage(0, 1) moves from page 1 to
                // page 0, and from any other page to page 1.
                int currentItem = binding.viewPager.getCurrentItem();
                binding.viewPager.setCurrentItem(from == currentItem ? to : from);
            }

            @Override
            public void onDiscordSelect(DiscordInfoEntity info) {
                adapter.notifyDiscordChanged(info);
            }

            @Override
            public void onChannelSelect(DiscordChannelEntity channelEntity) {
                adapter.notifyChannelChanged(channelEntity);
            }

            @Override
            public void onChannelSelectAfterClick() {
                // Index 1 is the page on which the home tab is hidden (see onPageSelected).
                binding.viewPager.setCurrentItem(1);
            }
        });
        binding.viewPager.setPageTransformer(false, new DiscordPageTransformer());
        binding.viewPager.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so pages the user leaves
        // keep their views and state.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                adapter.notifyCurrentIndexChanged(position);
                // Sends true (show the home tab) for every page except index 1.
                LiveEventBus.get(HomeTabShowEvent.class.getSimpleName(), HomeTabShowEvent.class)
                        .post(new HomeTabShowEvent(position != 1));
            }

        });
    }
}
