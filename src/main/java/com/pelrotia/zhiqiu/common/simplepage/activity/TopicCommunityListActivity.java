/*
 * Lists communities under one topic; the title comes from a static field and the topic id from the
 * key_topic_id extra.
 */
package com.pelrotia.zhiqiu.common.simplepage.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.TopicCommunityListPresenter;

import app.pagelist.view.PageListView;
import app.ui.util.ViewUtils;

public class TopicCommunityListActivity extends BaseSimpleListActivity<TopicCommunityListPresenter> implements PageListView {

    /**
     * Static, so one title is shared by all instances and is set from outside the activity.
     */
    public static String topicTitle;

    @Override
    public int getTitleResId() {
        // Returning 0 makes the base class use getTitleText for the title bar.
        return 0;
    }

    @Override
    public String getTitleText() {
        return ViewUtils.nullToEmptyString(topicTitle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The topic id is handed over before loadData, so the presenter has it for the first load.
        presenter.setTopicId(getIntent().getStringExtra("key_topic_id"));
        presenter.loadData("");
    }

    @Override
    public void onFloatingButtonClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    @Override
    public void onTitleClick(View view) {
    }
}
