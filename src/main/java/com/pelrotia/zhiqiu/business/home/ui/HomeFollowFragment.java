/*
 * Shows the follow feed as a list run by HomeFollowPagePresenter, with a VideoScrollHelper
 * choosing which visible video plays. LiveEventBus observers forward feed deletions, feed edits
 * and ValueTag selection changes to the presenter. onPause, onResume and onHiddenChanged pause and
 * resume the video helper, and the hidden flag keeps a resume from restarting playback while the
 * fragment is hidden. A community filter view can reload the list with a chosen item. Every
 * VideoManager instance is released when the view is destroyed.
 */
package com.pelrotia.zhiqiu.business.home.ui;

import android.os.Bundle;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.HomeBottomTabActivity;
import com.pelrotia.zhiqiu.business.home.entity.HomeMaskVisibleEvent;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabType;
import com.pelrotia.zhiqiu.business.home.entity.UpdateRedPointEvent;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeFollowPagePresenter;
import com.pelrotia.zhiqiu.business.share.entity.DeleteItemFeedEvent;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.common.entity.ItemCommunityTabEntity;
import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;
import com.pelrotia.zhiqiu.widget.FollowCommunityFilterView;

import app.data.ValueTag;
import app.home.misc.LoginGuideHelper;
import app.emoji.VideoScrollHelper;
import app.emoji.VideoManager;
import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;
import app.main.core.common.util.AnimUtils;
import app.util.ThreadUtils;
import app.common.misc.SessionUtils;
import app.databinding2.FrameRecyclerBinding;
import ui.profile.HomeNotifyView;

import java.util.Map;

public class HomeFollowFragment extends BaseViewPagerFragment<HomeFollowPagePresenter, FrameRecyclerBinding> implements HomeNotifyView {
    /**
     * Created in onInflated; the lifecycle methods below use it without a null check, so they rely
     * on onInflated having run.
     */
    public VideoScrollHelper exposureHelper;
    /**
     * Mirrors the last onHiddenChanged value and starts as false.
     */
    public boolean hidden;

    @Override
    public int getLayoutResId() {
        return R.layout.common_filter_list;
    }

    @Override
    public void onInflated(View inflated, Bundle savedInstanceState) {
        presenter.initHomeFollowRecyclerView(binding.commonRecycler);
        this.exposureHelper = new VideoScrollHelper(binding.commonRecycler.getRecyclerView());
        // The list is hidden when there is no uid, and the login guide is shown in the frame.
        binding.commonRecycler.setVisibility(SessionUtils.isUidEmpty() ? View.GONE : View.VISIBLE);
        LoginGuideHelper.SingletonHolder.INSTANCE.showLoginGuide(binding.frame);

        // Observers are tied to this fragment's lifecycle. Each channel is keyed by the event
        // class's simple name, so a poster must use the same key.
        LiveEventBus.get(DeleteItemFeedEvent.class.getSimpleName(), DeleteItemFeedEvent.class).observe(this, feed -> {
            if (null==presenter) return;
            presenter.deleteTargetFeed(feed.getFeedId());
        });

        LiveEventBus.get(FeedSecondEditEntity.class.getSimpleName(), FeedSecondEditEntity.class).observe(this, entry -> {
            presenter.updateTargetFeedInfo(entry);
            // After the presenter updates the feed, a video is picked 300 ms later.
            ThreadUtils.postDelayedWithDelay(() -> exposureHelper.playBestVideo(binding.commonRecycler.getRecyclerView()), 300);
        });

        LiveEventBus.get(ValueTag.class.getSimpleName(), ValueTag.class).observe(this, this::onSelectItemChanged);
    }

    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem item = new TextBlockItem();
        item.heading = getString(R.string.follow_no_data_tips_title);
        item.subheading = getString(R.string.follow_no_data_tips_subtitle);
        item.body = getString(R.string.follow_no_data_tips_content);
        // Tapping the empty state opens the home tab.
        item.clickAction = v -> HomeBottomTabActivity.launchHomeTab(getActivity());
        return item;
    }


    @Override
    public void startLoadData() {
        presenter.loadFollowPageListData(0);
    }

    /**
     * Shows the spinner and starts a refresh; filter selection also calls this to reload.
     */
    @Override
    public void onPageReady() {
        binding.commonRecycler.setRefreshing(true);
        binding.commonRecycler.startRefresh();
    }

    @Override
    public void stopRefresh() {
        binding.commonRecycler.setRefreshing(false);
        // Each finished refresh posts a red-point update for the HOME tab and schedules a video
        // pick 300 ms later.
        LiveEventBus.get(UpdateRedPointEvent.class.getSimpleName()).post(new UpdateRedPointEvent(HomeTabType.HOME));
        ThreadUtils.postDelayedWithDelay(() -> exposureHelper.playBestVideo(binding.commonRecycler.getRecyclerView()), 300);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        binding.commonRecycler.finishLoadMore();
        binding.commonRecycler.setCanLoadMore(canLoadMore);
    }

    /**
     * Calls delegatePause on the presenter in both cases, even when activating, and only then
     * resumes or pauses the helper. It does nothing when the presenter or binding is null.
     */
    public void setExposureActive(boolean active) {
        if (presenter != null && binding != null) {
            presenter.delegatePause(binding.commonRecycler);
            if (exposureHelper != null) {
                if (active) {
                    exposureHelper.onHostResume();
                } else {
                    exposureHelper.onHostPause();
                }
            }
        }
    }

    public void onSelectItemChanged(ValueTag value) {
        if (null==presenter) return;
        presenter.notifyChangeToSelectItem(value.text, value.count);
    }

    public void showFilterView(FollowCommunityFilterView filterView, View blackMask, ItemCommunityTabEntity item) {
        filterView.setVisibility(View.VISIBLE);
        blackMask.setVisibility(View.VISIBLE);
        // On selection, the order is: hide the mask through the event bus, apply the selection in
        // the presenter, then reload with onPageReady.
        filterView.setCommunityItems(presenter.getItemBanner(), item.getList(), selected -> {
            LiveEventBus.get(HomeMaskVisibleEvent.class.getSimpleName()).post(new HomeMaskVisibleEvent(false));
            presenter.selectItemInFilter(selected);
            onPageReady();
        });
        filterView.setAnimation(AnimUtils.createSlideAnimation(-1, 0, 200));
    }

    /**
     * Only hides the filter view; the black mask is left as it is.
     */
    public static void hideFilterView(FollowCommunityFilterView filterView) {
        filterView.setVisibility(View.GONE);
    }


    @Override
    public void onPause() {
        super.onPause();
        exposureHelper.onHostPause();
        presenter.delegatePause(binding.commonRecycler);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden, so returning to the activity does not start video in a hidden tab.
        if (!hidden) {
            exposureHelper.onHostResume();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (hidden) {
            exposureHelper.onHostPause();
            presenter.delegatePause(binding.commonRecycler);
        } else {
            exposureHelper.onHostResume();
        }
    }

    @Override
    public void doubleClickTabRefresh() {
        if (presenter == null) return;
        // Does the same as onPageReady, with a guard for a missing presenter.
        binding.commonRecycler.setRefreshing(true);
        binding.commonRecycler.startRefresh();
    }

    @Override
    public String title() {
        return ViewUtils.getStringById(R.string.bottom_tab_follow);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // instances is a static map on VideoManager, so every entry is released by key and then
        // the map is cleared. The size check only skips the loop.
        if (VideoManager.instances.size() > 0) {
            for (Map.Entry<String, VideoManager> entry : VideoManager.instances.entrySet()) {
                VideoManager.releaseVideo(entry.getKey());
            }
        }
        VideoManager.instances.clear();
    }
}
