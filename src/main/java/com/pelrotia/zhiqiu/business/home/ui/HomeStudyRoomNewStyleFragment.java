/*
 * Builds a home screen that switches between a study view, a pager with one fragment per TabFilter
 * value, and a rest view, a list holding a single TomatoTaskItem. onInflated wires the pager,
 * pull-to-refresh and app-bar offset handling, creates the compact TomatoProgressBar and registers
 * a listener on the shared TomatoTaskStateMachine instance. The presenter's data arrives in
 * onStudyRecordLoaded. It stops the refresh spinner, binds click targets, sizes the frame grid,
 * restarts a repeating pulse animation and lays out the grid by whether the user has a rank.
 * onDestroyView cancels the animation and removes both state-machine listeners.
 */
package com.pelrotia.zhiqiu.business.home.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.entity.TabFilter;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeStudyRoomPresenter;
import com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomActivity;
import com.pelrotia.zhiqiu.business.study_room.activity.StudyRoomCreateActivity;
import com.pelrotia.zhiqiu.business.study_room.entity.ChartTabType;
import com.pelrotia.zhiqiu.business.study_room.entity.StudyRecordInfoEntity;
import com.pelrotia.zhiqiu.business.valmeto.widget.TomatoProgressBar;
import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;

import app.common.util.AppUtils;
import app.core.pager.ViewPagerAdapter;
import app.ui.util.ViewUtils;
import app.util.ThreadUtils;
import app.util.UiUtils;
import app.databinding2.FrameGridBinding;
import app.databinding2.LargerTextBinding2;
import app.databinding2.StudyRecordBinding;
import app.home.tabs.StudyRoomStateListener;
import app.home.misc.LoginGuideHelper;
import app.home.misc.PulseInterpolator;
import app.home.cell.TomatoTaskItem;
import ui.profile.StudyRecordView;
import app.tomato.timer.PhaseType;
import app.tomato.timer.TomatoTaskBean;
import app.tomato.timer.TomatoTaskStateMachine;
import app.list.ModelAdapter;
import app.common.misc.SessionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自习室Fragment
 */
public class HomeStudyRoomNewStyleFragment extends BaseViewPagerFragment<HomeStudyRoomPresenter, StudyRecordBinding> implements StudyRecordView {
    @Override
    public void onInflated(@NonNull View contentView, @Nullable Bundle savedInstanceState) {
        // One fragment is added per TabFilter constant in declaration order, so pager page index i
        // holds the fragment of the i-th constant.
        List<BaseViewPagerFragment<?, ?>> tabFragments = new ArrayList<>();
        for (TabFilter tabFilter : TabFilter.values()) {
            tabFragments.add(tabFilter.fragment());
        }

        final ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), tabFragments);
        binding.pager.setAdapter(viewPagerAdapter);
        binding.tabLayout.setViewPager(binding.pager);
        // The first tab is marked selected explicitly, because setting the adapter alone does not
        // fire a page-selected event for page 0.
        binding.tabLayout.onPageSelected(0);
        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener(() -> refreshAllTabs(viewPagerAdapter));
        // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
        // collapses. Pull-to-refresh works only at 0, so the pull gesture does not fight the
        // collapse. Both buttons appear only once fully collapsed: with a scroll range of 300, an
        // offset of -300 shows both, and -150 hides both.
        binding.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            binding.refreshLayout.setEnabled(verticalOffset >= 0);
            binding.collapsedCreateButton.setVisibility(Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange() ? View.VISIBLE : View.GONE);
            binding.quickJoinButton.setVisibility(Math.abs(verticalOffset) < appBarLayout.getTotalScrollRange() ? View.GONE : View.VISIBLE);
        });

        // The bar is built once per inflate as a 55dp square lifted 2dp, but is not attached here;
        // showStudyView later places it inside the rest button.
        progressBar = new TomatoProgressBar(getCurrentActivity());
        final ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(UiUtils.dp(55), UiUtils.dp(55));
        layoutParams.topMargin = -UiUtils.dp(2);
        progressBar.setLayoutParams(layoutParams);

        // 适配器&列表
        ModelAdapter modelAdapter = new ModelAdapter();
        HomeStudyRoomPresenter presenter = this.presenter;
        tomatoTaskItem = new TomatoTaskItem();
        tomatoTaskItem.setPresenter(presenter);
        // The size is read before adding, so notifyItemInserted gets the new item's index, which
        // is 0 on this fresh adapter.
        int size = modelAdapter.models.size();
        modelAdapter.models.add(tomatoTaskItem);
        modelAdapter.notifyItemInserted(size);
        // Load-more and refresh are turned off because the list only ever shows the one task item.
        binding.restRecyclerView.setCanLoadMore(false);
        binding.restRecyclerView.setCanRefresh(false);
        binding.restRecyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));
        binding.restRecyclerView.setAdapter(modelAdapter);
        // Registers a listener on the shared state machine each time the view is inflated; onDestroyView removes it.
        stateListener = new StudyRoomStateListener(this);
        TomatoTaskStateMachine.instance.addListener(stateListener);

        // Without a uid the refresh layout, which holds the study content, is hidden.
        binding.refreshLayout.setVisibility(SessionUtils.isUidEmpty() ? View.GONE : View.VISIBLE);
        LoginGuideHelper.SingletonHolder.INSTANCE.showLoginGuide(binding.loginGuideContainer);
    }

    // 刷新tab的数据
    public void refreshAllTabs(ViewPagerAdapter viewPagerAdapter) {
        // This screen's own data is reloaded first. Each tab fragment is then asked to refresh
        // through doubleClickTabRefresh. When the adapter holds no fragments, only the first step
        // runs.
        startLoadData();
        if (ViewUtils.isEmpty(viewPagerAdapter.fragments)) {
            return;
        }
        for (BaseViewPagerFragment fragment : viewPagerAdapter.fragments) {
            fragment.doubleClickTabRefresh();
        }
    }

    @Override
    public void startLoadData() {
        presenter.loadHomeStudyRoomData();
    }

    @Override
    public void onStudyRecordLoaded(StudyRecordInfoEntity entity) {
        // 允许拖动 AppBarLayout
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appBarLayout.getLayoutParams();
        // getBehavior can be null when the app bar has no behavior attached, so the drag callback
        // is set only when one exists. Returning true lets the user drag the app bar by touching
        // it directly.
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if (behavior != null) {
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(@NonNull AppBarLayout appBarLayout) {
                    return true;
                }
            });
        }
        // Posting to the main handler ends the refresh spinner on the UI thread, whatever thread
        // delivered this callback.
        Runnable runnable = () -> binding.refreshLayout.setRefreshing(false);
        ThreadUtils.mainHandler.post(runnable);

        // All three views start the same quick join. A null result from the presenter means no
        // room is entered.
        ViewUtils.bindClicks(Arrays.asList(binding.quickJoinCard, binding.quickJoinButton, binding.frameGrid.frameFive), (view) -> {
            // 快速加入自习室
            presenter.startQuickJoinStudyRoom(joinEntity -> {
                if (joinEntity == null) return;
                StudyRoomActivity.enterRoom(joinEntity.getRoomId(), true);
            });
        });

        // 创建教室
        ViewUtils.bindClicks(Arrays.asList(binding.createButton, binding.collapsedCreateButton), HomeStudyRoomNewStyleFragment::launchStudyRoomCreate);

        // Each data load resets the screen to the study view.
        showStudyView(binding);

        binding.studyButton.setClickCallback((view) -> {
            showStudyView(binding);
        });
        binding.restButton.setClickCallback((view) -> {
            showRestView(binding);
        });

        // 这里重新计算下高度
        FrameGridBinding grid = binding.frameGrid;
        ViewGroup.LayoutParams layoutParams = grid.frameFive.getLayoutParams();
        layoutParams.width = UiUtils.screenWidth();
        // The banner fills the screen width at an aspect ratio of 3.45. On a 1080px screen that
        // gives a height of 313.
        layoutParams.height = (int) (layoutParams.width / 3.45f);
        grid.frameFive.setLayoutParams(layoutParams);

        // 动画效果
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(grid.iconImage, "scaleX", 1, 0.9f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(grid.iconImage, "scaleY", 1, 0.9f);
        scaleX.setRepeatCount(ValueAnimator.INFINITE);
        scaleY.setRepeatCount(ValueAnimator.INFINITE);

        // The animation repeats forever, so the previous set is cancelled first. Otherwise every
        // reload would stack another running pulse.
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        AnimatorSet animatorSet = new AnimatorSet();
        pulseAnimator = animatorSet;
        animatorSet.playTogether(scaleX, scaleY);
        // The set's 1500ms duration applies to both child animators, which scale the icon from 1
        // to 0.9 in step.
        animatorSet.setDuration(1500);
        animatorSet.setInterpolator(new PulseInterpolator());
        animatorSet.start();

        StudyRecordInfoEntity.UserRank userRank = entity.getUserRank();
        // With no rank, or a rank of 0, the rank card is hidden, the record goes into frameThree
        // and the target into frameTwo, each with false. Otherwise these two swap frames, get
        // true, and the rank card is shown.
        if (userRank == null || userRank.getNum() == 0) {
            grid.frameFour.setVisibility(View.GONE);
            AppUtils.bindHeader(grid.frameOne, entity.getUser(), entity.getActivityBanner());
            AppUtils.bindRecord(grid.frameThree, entity, false);
            AppUtils.bindTarget(grid.frameTwo, entity.getTargetNum(), false);
        } else {
            AppUtils.bindHeader(grid.frameOne, entity.getUser(), entity.getActivityBanner());
            AppUtils.bindRecord(grid.frameTwo, entity, true);
            AppUtils.bindTarget(grid.frameThree, entity.getTargetNum(), true);
            grid.frameFour.setVisibility(View.VISIBLE);
            // The old rank view is cleared first, so repeated loads do not pile up views in
            // frameFour.
            grid.frameFour.removeAllViews();
            int width = AppUtils.contentWidth();
            ViewGroup.LayoutParams lps = grid.frameFour.getLayoutParams();
            lps.width = width;
            // The card height keeps a 550:460 ratio to the content width. A width of 1000 gives
            // 836.
            lps.height = (int) (width * (460f / 550));
            grid.frameFour.setLayoutParams(lps);
            final View itemView = UiUtils.inflate(R.layout.frame_five);
            final LargerTextBinding2 itemBinding = DataBindingUtil.bind(itemView);
            // If binding fails, frameFour stays visible but empty.
            if (itemBinding != null) {
                ViewUtils.bindClick(itemBinding.getRoot(), (view) -> AppUtils.bindRank(userRank, view));
                itemBinding.textView.setText(ViewUtils.formatNumber(userRank.getNum()));
                grid.frameFour.addView(itemView);
            }
        }
    }

    public final void showStudyView(StudyRecordBinding binding) {
        binding.studyButton.applyStyle(true, binding.studyButton.resId);
        binding.restButton.applyStyle(false, R.drawable.bg_light);
        binding.studyContent.setVisibility(View.VISIBLE);
        binding.pager.setVisibility(View.VISIBLE);
        binding.restRecyclerView.setVisibility(View.GONE);
        binding.headerView.setMinimumHeight(UiUtils.dp(40));
        // 展示番茄钟的已参加和休息中
        if (studyTimer != null && studyTimer.getState() != PhaseType.READY) {
            // 小尺寸样式
            progressBar.circleProgressBar.setProgressStartColor(ViewUtils.getColor(R.color.color_170));
            // This runs only when studyTimer exists and its state is not READY. The bar gets the
            // small style, hides its info text, is moved into the rest button, and the button's
            // sub text is set to the current phase.
            progressBar.circleProgressBar.setProgressEndColor(ViewUtils.getColor(R.color.color_170));
            progressBar.circleProgressBar.setProgressBackgroundColor(ViewUtils.getColor(R.color.black_20));
            progressBar.circleProgressBar.setProgressStrokeWidth(UiUtils.dp(3.5f));
            progressBar.circleProgressBar.setProgressBackgroundStrokeWidth(UiUtils.dp(2));
            progressBar.timeText.setTextColor(ViewUtils.getColor(R.color.color_190));
            progressBar.timeText.setTextSize(9);
            progressBar.infoText.setVisibility(View.GONE);
            progressBar.hideInfo = true;
            // The container is cleared first, so a second call does not add progressBar again
            // while it is already there.
            binding.restButton.container.removeAllViews();
            binding.restButton.container.addView(progressBar);
            updateSubText(studyTimer.getState());
        }
    }

    public final void showRestView(StudyRecordBinding binding) {
        binding.restButton.applyStyle(true, binding.restButton.resId);
        binding.studyButton.applyStyle(false, R.drawable.bg_light);
        binding.studyContent.setVisibility(View.GONE);
        binding.pager.setVisibility(View.GONE);
        binding.restRecyclerView.setVisibility(View.VISIBLE);

        // Reads the screen height in pixels. Above 1920, as on a 2340px screen, the header keeps
        // 300dp; otherwise it keeps 100dp.
        binding.headerView.setMinimumHeight(UiUtils.dp(UiUtils.screenHeight() > 1920 ? 300 : 100));

        // Removing the views takes progressBar off the rest button, so it shows only while the
        // study view is active.
        binding.restButton.container.removeAllViews();
    }

    @Override
    public String title() {
        return ViewUtils.getString(R.string.title_study_room);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fm_study_room;
    }

    public TomatoProgressBar progressBar;
    /**
     * When this is non-null and not READY, showStudyView shows the compact progress bar and
     * updates the sub text.
     */
    public TomatoTaskBean studyTimer;
    /**
     * Kept so a reload can cancel the old endless pulse and onDestroyView can stop it.
     */
    private AnimatorSet pulseAnimator;
    private TomatoTaskItem tomatoTaskItem;
    private StudyRoomStateListener stateListener;

    @Override
    public void onDestroyView() {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        // Both listeners are removed from the shared instance: the one added in onInflated and the
        // task item's own listener.
        TomatoTaskStateMachine.instance.listeners.remove(stateListener);
        TomatoTaskStateMachine.instance.listeners.remove(tomatoTaskItem.stateListener);
        super.onDestroyView();
    }

    public final void updateSubText(PhaseType type) {
        // PAUSE and REST each get their own text. Every other phase, READY included, gets the
        // default title text.
        if (type == PhaseType.PAUSE) {
            binding.restButton.setSubText(ViewUtils.getString(R.string.study_toma_pause));
        } else if (type == PhaseType.REST) {
            binding.restButton.setSubText(ViewUtils.getString(R.string.study_toma_rest));
        } else {
            binding.restButton.setSubText(ViewUtils.getString(R.string.study_toma_title));
        }
    }

    // 打开今日图表
    public static void openDayChart() {
        com.pelrotia.zhiqiu.business.study_room.activity.StudyRecordShareActivity.launchWithTab(ChartTabType.DAY);
    }

    /**
     * Takes a View so it can be passed as a method reference to ViewUtils.bindClicks for the two
     * create buttons.
     */
    public static void launchStudyRoomCreate(View view) {
        StudyRoomCreateActivity.launch();
    }

}
