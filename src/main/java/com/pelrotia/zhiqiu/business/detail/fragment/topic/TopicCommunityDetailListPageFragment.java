/*
 * Community list page for a topic detail screen; it reports the topic tracking position and
 * returns sourceTitle as its extra value.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.topic;

import com.pelrotia.zhiqiu.business.detail.fragment.community.CommunityBaseDetailListPageFragment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.TopicCommunityDetailListPagePresenter;

import app.feed.detail.contract.ExtraItem;
import app.page.tracking.event.PagePosition;

/**
 * 详情社区列表
 */
public class TopicCommunityDetailListPageFragment extends CommunityBaseDetailListPageFragment<TopicCommunityDetailListPagePresenter>
        implements ExtraItem {

    /**
     * Filled by TopicCommunityDetailFragment with the extra passed to createPageFragment.
     */
    public String sourceTitle;

    @Override
    public PagePosition getPagePosition() {
        return PagePosition.topic;
    }

    @Override
    public String getExtra() {
        return sourceTitle;
    }

}
