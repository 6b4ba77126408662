/*
 * Hosts a tabbed pager of note sub-pages (grid, time, calendar and share) in place of a single
 * list, and keeps their tab icons and data in step. The pager adapter is built once, on the first
 * startLoadData, and every later step (refresh, page changes and the bus events) goes through its
 * fragments array. When isUidEmpty() holds, onCreate subscribes to note-upload, feed-delete and
 * feed-edit events on LiveEventBus and passes each one to every page. Switching away from the
 * share page posts a stop event so that page pauses its background music.
 */
package com.pelrotia.zhiqiu.business.home.ui.userprofile;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.BaseProfileListPagePresenter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.ProfileFeelingNotesPagePresenter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.notes.BaseProfileNoteSubListPagePresenter;
import com.pelrotia.zhiqiu.business.share.entity.DeleteItemFeedEvent;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.home.profile.ProfileNotePagerAdapter;
import app.ui.util.ViewUtils;
import app.databinding2.TabViewPagerBinding;

public class ProfileFeelingNotesFragment extends BaseProfileListFragment {

    /**
     * Icon pair for one tab: the selected resource is shown on the current tab, and the normal one
     * on every other tab.
     */
    public static class TabItem {
        public int selectedIconResId;
        public int normalIconResId;

        public TabItem(String title, int resId, int normalId) {
            this.selectedIconResId = resId;
            this.normalIconResId = normalId;
        }
    }

    /**
     * Indexed by pager position. Entry 3 carries the share icons, matching the position the page
     * listener treats as the share page. updateTabIcons reads one entry per adapter page, so this
     * array needs at least as many entries as the adapter has fragments.
     */
    public static final TabItem[] tabs = {
            new TabItem("宫格", R.mipmap.icon_grid_black, R.mipmap.icon_grid_gray),
            new TabItem("时间", R.mipmap.icon_time_black, R.mipmap.icon_time_gray),
            new TabItem("日历", R.mipmap.icon_calendar_black, R.mipmap.icon_calendar_gray),
            new TabItem("分享", R.mipmap.icon_share_black, R.mipmap.icon_share_gray)
    };

    public ProfileNotePagerAdapter pagerAdapter;

    @Override
    public String title() {
        return ViewUtils.getString(2131886524);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_user_feeling_notes;
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        // There is no single list here; the content lives in the pager's child fragments, each of
        // which returns its own recycler view.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscriptions exist only when isUidEmpty() is true. observe(this, ...) ties each one to
        // this fragment's lifecycle, so they stop when it is destroyed.
        if (isUidEmpty()) {
            LiveEventBus
                    .get("key_upload_note_update", Object.class)
                    .observe(this, this::onUploadNoteUpdate);
            LiveEventBus
                    .get(DeleteItemFeedEvent.class.getSimpleName(), DeleteItemFeedEvent.class)
                    .observe(this, this::onDeleteItemFeed);
            LiveEventBus
                    .get(FeedSecondEditEntity.class.getSimpleName(), FeedSecondEditEntity.class)
                    .observe(this, this::onFeedSecondEdit);
        }
    }

    @Override
    public void startLoadData() {
        super.startLoadData();
        // The guard makes repeated loads reuse one adapter instead of stacking extra page
        // listeners.
        if (pagerAdapter == null) {
            // The offscreen limit is set to the page count, so the pager keeps every sub-page
            // alive and the event handlers below can reach all of them.
            pagerAdapter = new ProfileNotePagerAdapter(getChildFragmentManager(), uid);
            ((TabViewPagerBinding) binding).viewPager.setOffscreenPageLimit(pagerAdapter.fragments.length);
            // The forked tab layout's custom tab view (layout 2131559119, setTabViewResId) does not exist in
            // FlycoTabLayout 3.0.0; tabs use the library's own tab view, icons go on its title view below.
            ((TabViewPagerBinding) binding).viewPager.setAdapter(pagerAdapter);
            ((TabViewPagerBinding) binding).tabLayout.setViewPager(((TabViewPagerBinding) binding).viewPager);
            ((TabViewPagerBinding) binding).tabLayout.onPageSelected(0);
            // The tab strip is marked and the icons are painted for page 0 by hand, because the
            // page listener is added after this and does not fire for the starting page.
            updateTabIcons(0);
            ((TabViewPagerBinding) binding).viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    // Repaints the tab icons for the new position before the music check.
                    ProfileFeelingNotesFragment.selectTabFromPage(ProfileFeelingNotesFragment.this, position);
                    // leaving the share page stops its background music
                    if (position != 3) {
                        ProfileNoteSubShareFragment.sendMusicStopEvent();
                    }
                }
            });
        }
    }

    /**
     * Static entry used by the page listener; it only forwards to updateTabIcons.
     */
    public static void selectTabFromPage(ProfileFeelingNotesFragment fragment, int position) {
        fragment.updateTabIcons(position);
    }

    public final void updateTabIcons(int position) {
        // Works in two passes: every tab is first reset to its normal icon, then the chosen one
        // gets its selected icon. For position 2 with four pages, tabs 0 to 3 turn gray, then tab
        // 2 gets the black calendar icon.
        for (int i = 0; i < pagerAdapter.fragments.length; i++) {
            TabItem item = tabs[i];
            ((TabViewPagerBinding) binding).tabLayout.getTitleView(i).setCompoundDrawables(ViewUtils.getDrawable(item.normalIconResId), null, null, null);
        }
        TabItem item = tabs[position];
        ((TabViewPagerBinding) binding).tabLayout.getTitleView(position).setCompoundDrawables(ViewUtils.getDrawable(item.selectedIconResId), null, null, null);
    }

    @Override
    public void refresh() {
        super.refresh();
        int currentItem = ((TabViewPagerBinding) binding).viewPager.getCurrentItem();
        // Only the visible page reloads; the other pages keep their data until an upload event
        // arrives or they refresh themselves.
        pagerAdapter.fragments[currentItem].refresh();
    }

    public void onUploadNoteUpdate(Object entity) {
        // A new upload can show up on any page, so every page reloads, not only the visible one.
        for (BaseNoteSubListFragment fragment : this.pagerAdapter.fragments) {
            fragment.refresh();
        }
    }

    public void onDeleteItemFeed(DeleteItemFeedEvent event) {
        String feedId = event.getFeedId();

        for (BaseNoteSubListFragment fragment : this.pagerAdapter.fragments) {
            // A page that has not built its presenter yet gets one here, so the deletion still
            // reaches that page.
            if (fragment.presenter == null) {
                fragment.presenter = fragment.createPresenter();
            }
            ((BaseProfileNoteSubListPagePresenter) fragment.presenter).deleteItemTargetFeed(feedId);
        }
    }

    public final void onFeedSecondEdit(FeedSecondEditEntity entity) {
        // Same fan-out as deletion: each page's presenter, created on demand, receives the edited
        // feed info.
        for (BaseNoteSubListFragment fragment : this.pagerAdapter.fragments) {
            if (fragment.presenter == null) {
                fragment.presenter = fragment.createPresenter();
            }
            ((BaseProfileNoteSubListPagePresenter) fragment.presenter).updateTargetFeedInfo(entity);
        }
    }

    @Override
    public BaseProfileListPagePresenter createPresenter() {
        // Presenter for the host itself, bound to this fragment's lifecycle; page data comes from
        // each child's own presenter.
        ProfileFeelingNotesPagePresenter presenter = new ProfileFeelingNotesPagePresenter();
        presenter.init(this, getLifecycle());
        return presenter;
    }
}
