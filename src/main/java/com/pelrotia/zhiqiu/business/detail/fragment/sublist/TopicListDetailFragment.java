/*
 * Double-flow list for a topic detail page; type picks the title and is returned by getType,
 * subtitle is returned as the extra value, and sortKey is kept for the sort getters.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.sublist;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.TopicDetailPresenter;
import com.pelrotia.zhiqiu.common.doubleflow.fragment.BaseDoubleFlowFragment;

import app.feed.detail.contract.IdentifiedItem;
import app.page.tracking.event.PagePosition;
import app.ui.util.ViewUtils;
import app.search.pager.SearchOrder;

/**
 * 话题详情列表
 */
public class TopicListDetailFragment extends BaseDoubleFlowFragment<TopicDetailPresenter>
        implements IdentifiedItem {

    /**
     * TopicNotesDetailFragment stores the topic id here.
     */
    public String type;
    public String subtitle;
    public String sortKey;

    @Override
    public PagePosition getPagePosition() {
        return PagePosition.topic;
    }

    @Override
    public boolean hasMoreData() {
        return false;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getExtra() {
        return subtitle;
    }

    @Override
    public void setSortKey(int currentPosition, String sortKey) {
        // Ignores currentPosition and keeps only the key.
        this.sortKey = sortKey;
    }

    @Override
    public String getSortKey() {
        return sortKey;
    }

    @Override
    public String title() {
        // Requires a non-null type; SearchOrder.HOT.value selects the hot-recommendation string,
        // and anything else selects the latest string.
        return ViewUtils.getString(type.equals(SearchOrder.HOT.value)
                ? R.string.common_hot_recommendation : R.string.common_latest);
    }

}
