/*
 * Community variant of the topic detail page: it reports FeedCommunity, so the header shows
 * community counts and icons, and it paints the pager white, hides the floating button and builds
 * TopicCommunityDetailListPageFragment pages.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.topic;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.TopicDetailPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import app.detail.fragment.FeedKind;
import app.ui.util.ViewUtils;

/**
 * 话题详情页-社区
 */
public class TopicCommunityDetailFragment extends TopicBaseDetailFragment<TopicDetailPresenter> {

    @Override
    public String getTitleText() {
        return ViewUtils.getString(R.string.detail_topic_community);
    }

    @Override
    public FeedKind getFeedType() {
        return FeedKind.FeedCommunity;
    }

    @Override
    public BaseMVPFragment<?, ?> createPageFragment(ItemTopicEntity topic, String extra, String source) {
        // The page receives source as sourceTag, extra as sourceTitle, and the topic's name and
        // id.
        TopicCommunityDetailListPageFragment fragment = new TopicCommunityDetailListPageFragment();
        fragment.sourceTag = source;
        fragment.sourceTitle = extra;
        fragment.topicName = topic.getName();
        fragment.topicId = topic.getId();
        return fragment;
    }

    @Override
    public void onInflated(View view, Bundle savedInstanceState) {
        // Replaces the empty onInflated of the base class.
        binding.pager.setBackgroundColor(ViewUtils.getColor(R.color.common_white));
    }

    @Override
    public boolean showsFloatingButton() {
        // Overrides the base class, which shows the floating button.
        return false;
    }

}
