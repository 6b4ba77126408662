/*
 * Find tab showing two linked lists from the presenter: a left index list and a right content
 * list. Scrolling the right list selects and scrolls the left item at the same position, unless
 * isManualScrolling is set; the flag is cleared when the right list comes to rest. Data loads only
 * while the tab is visible to the user, and the presenter reports back through setPageCount, which
 * positions the right list and ends the pull-refresh. Join-community events received over
 * LiveEventBus ask the presenter to update the follow tab.
 */
package com.pelrotia.zhiqiu.business.community.fragment;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.community.entity.JoinCommunitySuccessEvent;
import com.pelrotia.zhiqiu.business.community.mvp.presenter.CommunitySquarePresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;
import com.pelrotia.zhiqiu.common.ui.recyclerview.ScrollCenterLayoutManager;

import app.extension.list.helper.ListHelper;
import app.ui.util.ViewUtils;
import app.module.core.databinding.FragmentCommunitySquareLayoutBinding;
import app.square.view.SquareView;

public class CommunitySquareFragment extends BaseCommunityTabFragment<CommunitySquarePresenter, FragmentCommunitySquareLayoutBinding> implements SquareView {

    /**
     * Left position last mirrored from right-list scrolling. The value -1 means none yet, so the
     * first scroll that reaches position 0 still updates the left list.
     */
    public int selectedLeftIndex = -1;
    /**
     * While true, right-list scrolling leaves the left selection alone. It is set by showEmpty and
     * cleared when the right list becomes idle.
     */
    public boolean isManualScrolling;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_community_square_layout;
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        // With no single list, the inherited doubleClickTabRefresh, setCanLoadMore and stopRefresh
        // do nothing for this tab.
        return null;
    }

    @Override
    public String title() {
        return ViewUtils.getString(R.string.community_title_find);
    }

    @Override
    public void setPageCount(int count) {
        // The count is used as the right-list position to scroll to. It also picks the shadow by
        // the same rule as the scroll listener: 0 gives the follow shadow, any other value gives
        // the after-join shadow.
        ListHelper.scrollToPosition(binding.rightRecyclerView, count);
        binding.shadowView.setBackgroundResource(count == 0 ? R.drawable.icon_community_square_follow_shadow : R.drawable.icon_community_after_join_shadow);
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showEmpty() {
        // This replaces the base hand-off to SquareActions. It only suppresses left-list syncing
        // until the right list next goes idle.
        isManualScrolling = true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The observer is registered in onCreate, before the views exist, so the null check skips
        // events that arrive while no presenter is attached.
        LiveEventBus.get(JoinCommunitySuccessEvent.class.getSimpleName(), JoinCommunitySuccessEvent.class).observe(this, event -> {
            if (presenter == null) {
                return;
            }
            presenter.updateFollowTabWhenJoinSuccess();
        });
    }

    @Override
    public void onInflated(View root, Bundle savedInstanceState) {
        // LeftList的布局管理器（尤其注意使用自定义ScrollCenterLayoutManager）
        ScrollCenterLayoutManager leftLayoutManager = new ScrollCenterLayoutManager(ViewUtils.context, RecyclerView.VERTICAL, false);
        // Centering is switched off; the manager is still used for the smooth scroll that the
        // right-list listener requests.
        leftLayoutManager.centerEnabled = false;
        // Item animations are disabled on both lists.
        binding.leftRecyclerView.setItemAnimator(null);
        binding.leftRecyclerView.setLayoutManager(leftLayoutManager);
        // LeftList的适配器
        binding.leftRecyclerView.setAdapter(presenter.getLeftAdapter());

        // RightList的布局管理器
        LinearLayoutManager rightLayoutManager = new LinearLayoutManager(ViewUtils.context);
        binding.rightRecyclerView.setItemAnimator(null);
        binding.rightRecyclerView.setLayoutManager(rightLayoutManager);
        // RightList的适配器
        binding.rightRecyclerView.setAdapter(presenter.getRightAdapter());

        // 右侧列表滚动时联动左侧选项
        binding.rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            //滚动状态改变时调用
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // 如果不在滚动中，则关闭手动滚动开关
                if (newState == RecyclerView.SCROLL_STATE_IDLE) isManualScrolling = false;
            }

            // 滚动时调用
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // This returns -1 (RecyclerView.NO_POSITION) when nothing is laid out, so the
                // range check below rejects it.
                int scrollPosition = rightLayoutManager.findFirstVisibleItemPosition();//得到RightList第一个可见item的索引
                //判断索引值是否有效 & 确保手动滚动开关有效 & 确保当前点击的item索引有效
                if (scrollPosition >= 0 && scrollPosition <= presenter.getRightAdapter().getItemCount() - 1) {
                    // Left and right positions map one to one. For example, if item 3 becomes
                    // first visible while selectedLeftIndex is 1, the left tab 3 is selected, the
                    // left list scrolls to it and the index becomes 3. Later scroll events inside
                    // item 3 then skip this block.
                    if (!isManualScrolling && selectedLeftIndex != scrollPosition) {
                        //更新UI
                        presenter.updateLeftTabUIWhenSelected(scrollPosition);
                        //让leftLayoutManager滚动到索引scrollPosition处（滚动效果由leftLayoutManager提供）
                        leftLayoutManager.smoothScrollToPosition(binding.leftRecyclerView, new RecyclerView.State(), scrollPosition);
                        // Recording the index before the next onScrolled keeps the update above
                        // from repeating on every scroll frame.
                        selectedLeftIndex = scrollPosition;
                        binding.shadowView.setBackgroundResource(scrollPosition == 0 ? R.drawable.icon_community_square_follow_shadow : R.drawable.icon_community_after_join_shadow);
                    }
                }
            }
        });
        // Pull-to-refresh reuses startLoadData, so it gets the same visibility check.
        binding.refreshLayout.setOnRefreshListener(this::startLoadData);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading is retried only when all three hold: the presenter recorded a failed
        // location-permission start, the tab is visible, and fine location is now granted.
        if (presenter.isInitLocationPermissionFail() && getUserVisibleHint() && ViewUtils.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            //有定位权限时加载学校数据
            presenter.loadSchoolDataWhenHasPermission();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hiding the tab does nothing. Each time the tab becomes visible, it reloads.
        if (!isVisibleToUser) {
            return;
        }
        //进入tab
        startLoadData();
    }

    @Override
    public void startLoadData() {
        // This covers calls from pull-refresh and from a visibility change while the tab is
        // hidden.
        if (!getUserVisibleHint()) {
            return;
        }
        presenter.loadCommunitySquareData();
    }
}
