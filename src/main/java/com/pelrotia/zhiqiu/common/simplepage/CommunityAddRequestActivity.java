/*
 * Shows a simple list page of requests for one community. The community comes from a static field
 * rather than the launching intent, and the first load starts once the base class has set up the
 * list.
 */
package com.pelrotia.zhiqiu.common.simplepage;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.business.setting.mvp.presenter.CommunityAddRequestListPresenter;
import com.pelrotia.zhiqiu.common.simplepage.activity.BaseSimpleListActivity;

import app.ui.feed.items.TextBlockItem;
import app.setting.community.view.CommunityInfoView;

public class CommunityAddRequestActivity extends BaseSimpleListActivity<CommunityAddRequestListPresenter> implements CommunityInfoView {


    /**
     * Static, so one value is shared by every instance; it is assigned from outside the activity,
     * not from intent extras.
     */
    public static String community;

    @Override
    public String getCommunity() {
        return community;
    }


    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem textBlockItem = new TextBlockItem();
        textBlockItem.subheading = getString(2131886511);
        return textBlockItem;
    }

    @Override
    public int getTitleResId() {
        return 2131886627;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the presenter already holds the recycler view when loading
        // begins.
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
