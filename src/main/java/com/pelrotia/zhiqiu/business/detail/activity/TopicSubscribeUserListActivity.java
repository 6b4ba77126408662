/*
 * Shows a paged list of the users subscribed to a topic. The title comes from a static field that
 * is filled before the screen opens. onCreate passes the intent's key_topic_id extra to the
 * presenter and starts the first load. The title-click, right-button and floating-button callbacks
 * are left empty.
 */
package com.pelrotia.zhiqiu.business.detail.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.business.detail.mvp.presenter.TopicSubscribeUserListPresenter;
import com.pelrotia.zhiqiu.common.simplepage.activity.BaseSimpleListActivity;

import app.pagelist.view.PageListView;
import app.ui.util.ViewUtils;

/**
 * 话题详情列表的 订阅用户列表的页面
 */
public class TopicSubscribeUserListActivity extends BaseSimpleListActivity<TopicSubscribeUserListPresenter> implements PageListView {

    /**
     * Static, so every instance shares it and it keeps its last value until it is overwritten;
     * getTitleText passes it through ViewUtils.nullToEmptyString before showing it.
     */
    public static String title;//标题，外部传进来的

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public String getTitleText() {
        return ViewUtils.nullToEmptyString(title);
    }

    @Override
    public void onTitleClick(View leftView) {

    }

    @Override
    public void onRightClick(View rightBtn) {

    }

    @Override
    public void onFloatingButtonClick(View floatingButton) { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is missing, so the presenter then gets a null
        // topic id.
        presenter.setTopicId(getIntent().getStringExtra("key_topic_id"));
        // Runs after super.onCreate and setTopicId, so the base setup and the topic id are already
        // in place when the first load starts.
        presenter.loadData("");
    }

}
