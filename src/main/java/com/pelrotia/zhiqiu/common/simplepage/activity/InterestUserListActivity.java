/*
 * Opens a user list without extras, whose empty state sets a heading rather than a subheading, and
 * starts loading after the base setup.
 */
package com.pelrotia.zhiqiu.common.simplepage.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.InterestUserListPresenter;

import app.ui.feed.items.TextBlockItem;
import app.pagelist.view.RefreshablePageListView;
import app.ui.util.ViewUtils;

public class InterestUserListActivity extends BaseSimpleListActivity<InterestUserListPresenter> implements RefreshablePageListView{


    public static void launch(){
        ViewUtils.startActivityNoExtras(InterestUserListActivity.class);
    }


    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem model = new TextBlockItem();
        // Only the heading is set, unlike the pages that put their empty text in the subheading.
        model.heading = ViewUtils.getStringById(2131886278);
        return model;
    }

    @Override
    public int getTitleResId() {
        return 2131886414;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loading starts only after super.onCreate has bound the recycler view to the presenter.
        presenter.loadData(0);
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
