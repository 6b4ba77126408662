/*
 * Supplies the three discord home pages to a ViewPager in a fixed order: main list at 0, chat at
 * 1, members at 2. The constructor builds the array once, and it is then used for paging, titles
 * and fan-out. notifyDiscordChanged and notifyChannelChanged reach every page,
 * notifyCurrentIndexChanged reaches only the main page, and notifyRefresh reaches one page.
 */
package com.pelrotia.zhiqiu.business.discord.home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelrotia.zhiqiu.business.discord.entity.DiscordChannelEntity;
import com.pelrotia.zhiqiu.business.discord.entity.DiscordInfoEntity;

public class HomeDiscordViewPageAdapter extends FragmentPagerAdapter {
    public final HomeDiscordBaseSubFragment<?, ?>[] fragments;

    /**
     * 页面切换回调
     */
    public interface PageChangeCallback {
        /**
         * 选中频道
         */
        void onChannelSelect(DiscordChannelEntity discordChannelEntity);

        /**
         * 选中discord
         */
        void onDiscordSelect(DiscordInfoEntity discordInfoEntity);

        /**
         * 滑动页面
         *
         * @param pageIndex tab下标
         * @param listIndex itemList下标
         */
        void swapPage(int pageIndex, int listIndex);

        /**
         * 当频道被点击时
         */
        void onChannelSelectAfterClick();
    }

    public HomeDiscordViewPageAdapter(@NonNull FragmentManager fm, PageChangeCallback callback) {
        super(fm);
        // An empty FragmentManager means nothing was restored, so all three pages are created with
        // the callback.
        if (fm.getFragments().isEmpty()) {
            fragments = new HomeDiscordBaseSubFragment[]{
                    HomeDiscordMainFragment.of(callback),
                    HomeDiscordIMChatFragment.of(callback),
                    HomeDiscordMemberFragment.of(callback)
            };
        } else {
            // Existing fragments are reused by type in the fixed order; missing pages are created.
            fragments = new HomeDiscordBaseSubFragment[3];
            // Fragments of other types are ignored. If two fragments share a type, the later one
            // in the list wins.
            for (Fragment f : fm.getFragments()) {
                if (f instanceof HomeDiscordMainFragment) {
                    fragments[0] = (HomeDiscordMainFragment) f;
                } else if (f instanceof HomeDiscordIMChatFragment) {
                    fragments[1] = (HomeDiscordIMChatFragment) f;
                } else if (f instanceof HomeDiscordMemberFragment) {
                    fragments[2] = (HomeDiscordMemberFragment) f;
                }
            }
            // Reused pages keep whatever pageChangeCallback they already had. Only pages created
            // here receive this callback.
            if (fragments[0] == null) {
                fragments[0] = HomeDiscordMainFragment.of(callback);
            }
            if (fragments[1] == null) {
                fragments[1] = HomeDiscordIMChatFragment.of(callback);
            }
            if (fragments[2] == null) {
                fragments[2] = HomeDiscordMemberFragment.of(callback);
            }
        }
    }

    @Override
    public int getCount() {
        // This is always 3.
        return fragments.length;
    }

    public HomeDiscordBaseSubFragment<?, ?>[] getFragments() {
        return fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // position must be between 0 and 2.
        return fragments[position];
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragments[position].title();
    }

    /**
     * 频道更新时通知各页面
     */
    public void notifyChannelChanged(DiscordChannelEntity discordChannelEntity) {
        for (HomeDiscordBaseSubFragment<?, ?> fragment : fragments) {
            fragment.onChannelChanged(discordChannelEntity);
        }
    }

    public void notifyDiscordChanged(DiscordInfoEntity discordInfoEntity) {
        for (HomeDiscordBaseSubFragment<?, ?> fragment : fragments) {
            // Pages receive this even before inflation, and HomeDiscordMemberFragment handles that
            // case by checking its binding.
            fragment.onDiscordChanged(discordInfoEntity);
        }
    }

    /**
     * notify Current Index
     */
    public void notifyCurrentIndexChanged(int currentItem) {
        for (HomeDiscordBaseSubFragment<?, ?> fragment : fragments) {
            // Only the main page receives the tab index, since it is the page that updates the
            // current session.
            if (fragment instanceof HomeDiscordMainFragment) {
                ((HomeDiscordMainFragment) fragment).onIndexChanged(currentItem);
            }
        }
    }

    public void notifyRefresh(int index) {
        // An index outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        fragments[index].refresh();
    }
}
