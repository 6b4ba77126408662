/*
 * Hosts the home tab pager, a list of in-progress and failed publish tasks, and a timer badge on
 * the second tab. Inflation builds the publish list manager and re-adds failed drafts. It then
 * asks HomeTabSort for the tab fragments and subscribes to three event-bus channels tied to this
 * fragment's lifecycle. It also registers a timer listener, which onDestroyView removes. The pager
 * adapter stays null until onFragmentsLoaded runs. The handlers that reach the follow tab look it
 * up through the presenter and return early when no follow fragment is found. Resume and unhide
 * both recheck the mall red-point count.
 */
package com.pelrotia.zhiqiu.business.home.ui;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.home.entity.HomeMaskVisibleEvent;
import com.pelrotia.zhiqiu.business.home.entity.HomeTabSort;
import com.pelrotia.zhiqiu.business.home.entity.ItemCommunityBannerData;
import com.pelrotia.zhiqiu.business.home.entity.event.PublishNoteFinishEvent;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeFollowPagePresenter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomePagePresenter;
import com.pelrotia.zhiqiu.business.search.activity.SearchActivity;
import com.pelrotia.zhiqiu.business.shoppingMall.ui.ShoppingMallMainActivity;
import com.pelrotia.zhiqiu.business.tools.entity.ItemPreparePublishData;
import com.pelrotia.zhiqiu.common.entity.ClearStorageEvent;
import com.pelrotia.zhiqiu.widget.FollowCommunityFilterView;

import app.recycler.ListItem;
import app.list.presenter.BasePresenter;
import app.home.tabs.HomeTabPageListener;
import app.home.misc.PublishListManager;
import ui.profile.TabSelectView;
import app.home.cell.PublishFeedItem;
import app.tomato.timer.PhaseType;
import app.tomato.timer.TimerListenerAdapter;
import app.tomato.timer.TomatoTaskBean;
import app.tomato.timer.TomatoTaskStateMachine;
import app.core.pager.ViewPagerAdapter;
import app.client.core.common.util.CommonUtils;
import app.util.ThreadUtils;
import app.util.ToastUtils;
import app.ui.util.ViewUtils;
import app.databinding2.FollowCommunityBinding;
import app.common.misc.SessionUtils;

import java.util.Iterator;
import java.util.List;

public class HomePageFragment extends BaseMVPFragment<HomePagePresenter, FollowCommunityBinding>
        implements TabSelectView {

    /**
     * Null until onFragmentsLoaded runs, and replaced by each later call to it.
     */
    public ViewPagerAdapter pagerAdapter;

    /**
     * Created in onInflated. Its publishing flag decides which tab opens first, and
     * onStorageCleared resets it.
     */
    public PublishListManager publishController;

    /**
     * Kept in a field so onDestroyView can take the same instance out of the state machine's
     * listeners.
     */
    private TimerListenerAdapter timerListener;

    /**
     * Toggles the follow tab's filter view. Hiding it hides the bottom view, starts a 200 ms slide
     * animation and hides the filter after the same 200 ms delay. Showing it fetches
     * follow-community data first and shows the filter with that data.
     */
    public void onMaskVisible(HomeMaskVisibleEvent event) {
        boolean visible = event.isVisible();
        FollowCommunityFilterView filterView = binding.filterView;

        Pair<Integer, HomeFollowFragment> followFragment = presenter.getFollowFragmentAndIndex(pagerAdapter);
        if (followFragment != null) {
            HomeFollowFragment fragment = (HomeFollowFragment) followFragment.second;
            View bottomView = binding.bottomView;
            if (!visible) {
                bottomView.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(bottomView, View.GONE);
                filterView.setAnimation(CommonUtils.createSlideAnimation(0.0F, -1.0F, 200L));
                ThreadUtils.postDelayedWithDelay(() -> HomeFollowFragment.hideFilterView(filterView), 200L);
            } else {
                // The follow fragment's presenter can be missing, and then nothing is shown.
                BasePresenter followPresenter = fragment.presenter;
                if (followPresenter != null) {
                    ((HomeFollowPagePresenter) followPresenter)
                            .getFollowCommunityData(data -> fragment.showFilterView(filterView, bottomView, data));
                }
            }
        }
    }

    /**
     * Clearing publishing here stops a later tab load from forcing the follow tab. The publish
     * list is then emptied and hidden.
     */
    public void onStorageCleared(ClearStorageEvent event) {
        publishController.publishing = false;
        publishController.adapter.clearModels();
        ViewGroup container = publishController.recyclerView;
        container.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(container, View.GONE);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home_page;
    }

    @Override
    public void onInflated(View contentView, @Nullable Bundle savedInstanceState) {
        // Must be created before getFragments is called, because onFragmentsLoaded reads
        // publishController.publishing.
        publishController = new PublishListManager(binding.recyclerView);
        // add failed drafts that are not in the list yet
        for (ItemPreparePublishData data : publishController.publishRepo.drafts) {
            if (!data.isFailInSending()) {
                continue;
            }
            long id = data.getId();
            boolean shown = false;
            // Scans the adapter models linearly for a publish item with the same id, once per
            // failed draft.
            Iterator<?> iterator = publishController.adapter.models.iterator();
            while (iterator.hasNext()) {
                ListItem model = (ListItem) iterator.next();
                if (model instanceof PublishFeedItem && ((PublishFeedItem) model).publishEntity.getId() == id) {
                    shown = true;
                    break;
                }
            }
            if (!shown) {
                publishController.addPublishTask(data.getId());
            }
        }
        // Launches the mall only when SessionUtils.isLoggedIn() returns false, the same check
        // onSearchClick uses.
        ViewUtils.setOnClick(binding.rightImage, v -> {
            boolean logged = SessionUtils.isLoggedIn();
            if (logged) return;
            ShoppingMallMainActivity.launch();
        });
        ViewUtils.setOnClick(binding.leftImage, HomePageFragment::onSearchClick);
        // The callback receives the initial tab position and the fragment list, which
        // onFragmentsLoaded turns into the pager.
        HomeTabSort.getFragments(this::onFragmentsLoaded);

        // Each channel is keyed by the event's simple class name, so senders must post under the
        // same key. Observing with this fragment as owner ties delivery to its lifecycle.
        LiveEventBus.get(HomeMaskVisibleEvent.class.getSimpleName(), HomeMaskVisibleEvent.class)
                .observe(this, this::onMaskVisible);
        LiveEventBus.get(ClearStorageEvent.class.getSimpleName(), ClearStorageEvent.class)
                .observe(this, this::onStorageCleared);
        LiveEventBus.get(PublishNoteFinishEvent.class.getSimpleName(), PublishNoteFinishEvent.class)
                .observe(this, this::onPublishNoteFinish);

        // The title view's tag records whether the badge is drawn. The drawable therefore changes
        // only on a transition: badge shown and state READY clears it, and no badge with any other
        // state adds it.
        timerListener = new TimerListenerAdapter() {
            @Override
            public void onSnapshot(TomatoTaskBean task) {
                SlidingTabLayout tabLayout = binding.tabLayout;
                // position 1 is the HomeTabSort.STUDY_ROOM tab
                // The tab's badge icon id is kept as the title view's tag (0 or null = none); before
                // the tabs exist there is no title view to mark yet.
                if (tabLayout.getTabCount() < 2) {
                    return;
                }
                Integer badge = (Integer) tabLayout.getTitleView(1).getTag();
                if (badge != null && badge != 0) {
                    if (task.getState() == PhaseType.READY) {
                        binding.tabLayout.getTitleView(1).setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                        binding.tabLayout.getTitleView(1).setTag(0);
                    }
                } else {
                    if (task.getState() != PhaseType.READY) {
                        binding.tabLayout.getTitleView(1).setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_tomato_small_tip, 0);
                        binding.tabLayout.getTitleView(1).setTag(R.mipmap.icon_tomato_small_tip);
                    }
                }
            }
        };
        // The state machine instance outlives this view, so the listener is removed in
        // onDestroyView to stop updates to a discarded binding.
        TomatoTaskStateMachine.instance.addListener(timerListener);
    }

    @Override
    public void onDestroyView() {
        TomatoTaskStateMachine.instance.listeners.remove(timerListener);
        super.onDestroyView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show transactions do not trigger onResume, so the red-point count is also
        // rechecked when the fragment is unhidden.
        if (!hidden) presenter.checkMallRedPointCount();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.checkMallRedPointCount();
    }

    /**
     * Static so it can be passed as a method reference. It opens search with an empty keyword only
     * when the user is not logged in.
     */
    public static void onSearchClick(View v) {
        boolean logged = SessionUtils.isLoggedIn();
        if (logged) return;
        SearchActivity.launchWithKeyword("");
    }

    public void onFragmentsLoaded(Integer pos, List list) {
        try {
            // The callback may arrive after this fragment is detached, and getChildFragmentManager
            // needs an attached fragment. Any failure below is printed and leaves the pager unset.
            if (!isAdded()) return;
            // 3 is the position of the HomeTabSort.FOLLOW tab
            int current = publishController.publishing ? 3 : pos;

            pagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), list);
            binding.viewPager.setAdapter(pagerAdapter);
            binding.tabLayout.setViewPager(binding.viewPager);
            binding.tabLayout.onPageSelected(current);
            // An offscreen limit equal to the page count keeps every tab page's view alive. With
            // publishing true and pos 0, for example, current becomes 3.
            binding.viewPager.setOffscreenPageLimit(list.size());
            binding.viewPager.setCurrentItem(current);
            // This listener is added after setCurrentItem, so it is not notified of the initial
            // selection.
            binding.viewPager.addOnPageChangeListener(new HomeTabPageListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabSelected(int position) {
        View overlayView = binding.overlayView;
        // Any tab after the first shows the overlay. INVISIBLE keeps its layout space on the first
        // tab.
        int visible = position > 0 ? View.VISIBLE : View.INVISIBLE;
        overlayView.setVisibility(visible);
        VdsAgent.onSetViewVisibility(overlayView, visible);
    }

    public Fragment getCurrentFragment() {
        // Returns null until the pager has an adapter.
        if (pagerAdapter == null) return null;
        return pagerAdapter.getItem(binding.viewPager.getCurrentItem());
    }

    /**
     * On the current tab, exposure is active only when both the caller's flag and the fragment's
     * user-visible hint are true: true and false give false. Otherwise the caller's flag is used
     * as is.
     */
    public void refreshFollowVisibility(boolean isCurrent, boolean currProvideUserVisible) {
        if (presenter == null || binding == null) return;

        Pair<Integer, HomeFollowFragment> pair = getFollowFragmentAndIndex();
        if (pair == null) return;

        HomeFollowFragment fragment = pair.second;
        if (fragment != null) {
            if (isCurrent) {
                boolean active = currProvideUserVisible && fragment.getUserVisibleHint();
                fragment.setExposureActive(active);
            } else {
                fragment.setExposureActive(currProvideUserVisible);
            }
        }
    }

    /**
     * Passes the finished note's banner data to the follow tab's presenter. If that presenter is
     * missing, a toast is shown instead.
     */
    public void onPublishNoteFinish(PublishNoteFinishEvent event) {
        Pair<Integer, HomeFollowFragment> pair = getFollowFragmentAndIndex();
        if (pair == null) return;

        HomeFollowFragment fragment = pair.second;
        ItemCommunityBannerData bannerData = event.getBannerData();
        BasePresenter followPresenter = fragment.presenter;
        if (followPresenter == null) {
            ToastUtils.show(2131887110);
        } else {
            ((HomeFollowPagePresenter) followPresenter).publishFinishLoad(bannerData);
        }
    }

    /**
     * Returns null when either the presenter or the pager adapter is missing, which includes the
     * time before onFragmentsLoaded.
     */
    @Nullable
    public final Pair<Integer, HomeFollowFragment> getFollowFragmentAndIndex() {
        return presenter == null || pagerAdapter == null ? null : presenter.getFollowFragmentAndIndex(pagerAdapter);
    }
}
