/*
 * Notes variant of the topic detail page: it reports FeedNote, so the header uses user counts and
 * avatars, and each page is a TopicListDetailFragment.
 */
package com.pelrotia.zhiqiu.business.detail.fragment.topic;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.base.BaseMVPFragment;
import com.pelrotia.zhiqiu.business.detail.fragment.sublist.TopicListDetailFragment;
import com.pelrotia.zhiqiu.business.detail.mvp.presenter.TopicDetailPresenter;
import com.pelrotia.zhiqiu.common.entity.ItemTopicEntity;

import app.detail.fragment.FeedKind;
import app.ui.util.ViewUtils;

/**
 * 话题详情页-笔记
 */
public class TopicNotesDetailFragment extends TopicBaseDetailFragment<TopicDetailPresenter> {


    @Override
    public String getTitleText() {
        return ViewUtils.getString(R.string.detail_topic_notes);
    }

    @Override
    public FeedKind getFeedType() {
        return FeedKind.FeedNote;
    }

    @Override
    public BaseMVPFragment<?, ?> createPageFragment(ItemTopicEntity topic, String extra, String source) {
        TopicListDetailFragment fragment = new TopicListDetailFragment();
        // The topic id goes into type, the topic name into pageTitle, and extra into subtitle,
        // which the page returns from getExtra.
        fragment.type = topic.getId();
        fragment.pageTitle = topic.getName();
        fragment.subtitle = extra;
        return fragment;
    }

}
