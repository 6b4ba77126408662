/*
 * Hot tab of the community pager. It lets the presenter set up the binding's list, then keeps that
 * list in step with feed deletions and second edits that arrive over LiveEventBus. Its publish
 * button opens an empty publish preview. Loading starts by triggering the list's refresh, and the
 * presenter's pull-refresh listener then fetches the first page.
 */
package com.pelrotia.zhiqiu.business.community.fragment;

import android.os.Bundle;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.community.activity.CommunityPublishPreviewActivity;
import com.pelrotia.zhiqiu.business.community.mvp.presenter.CommunityHotFeedPresenter;
import com.pelrotia.zhiqiu.business.share.entity.DeleteItemFeedEvent;
import com.pelrotia.zhiqiu.business.tools.entity.FeedSecondEditEntity;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.extension.list.helper.ListHelper;
import app.ui.util.ViewUtils;
import app.module.core.databinding.FragmentCommunityHotLayoutBinding;
import app.square.view.SquareView;

public class CommunityHotFragment extends BaseCommunityTabFragment<CommunityHotFeedPresenter, FragmentCommunityHotLayoutBinding> implements SquareView {

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_community_hot_layout;
    }

    /**
     * The presenter must set up the list before the observers are added, because both observers
     * edit presenter.getAdapter(). The observers are tied to this fragment's lifecycle through
     * observe(this, ...).
     */
    @Override
    public void onInflated(View root, Bundle savedInstanceState) {
        //初始化热点列表
        presenter.initCommunityHotRecyclerView(binding.recyclerView);
        //删除feed
        LiveEventBus.get(DeleteItemFeedEvent.class.getSimpleName(), DeleteItemFeedEvent.class).observe(this, event -> ListHelper.removeFeed(presenter.getAdapter(), event.getFeedId()));
        //二次编辑
        LiveEventBus.get(FeedSecondEditEntity.class.getSimpleName(), FeedSecondEditEntity.class).observe(this, editEntity -> ListHelper.updateEditedFeed(presenter.getAdapter(), editEntity));
        ViewUtils.setOnClick(binding.publishButton, v ->
                CommunityPublishPreviewActivity.startEmpty());
    }

    @Override
    public String title() {
        return ViewUtils.getString(R.string.horizontal_hot);
    }

    @Override
    public void startLoadData() {
        // This is the same sequence as doubleClickTabRefresh: show the indicator, then trigger the
        // refresh that the presenter turns into a first-page request.
        binding.recyclerView.setRefreshing(true);
        binding.recyclerView.autoRefresh();
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        // The list is non-null, so the base-class refresh, stop and load-more callbacks act on it.
        return binding.recyclerView;
    }
}
