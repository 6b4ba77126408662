/*
 * Opens a blacklist page without extras, shows a text block when the list is empty and starts
 * loading with 0 after the base setup.
 */
package com.pelrotia.zhiqiu.common.simplepage.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.BlackListPresenter;

import app.ui.feed.items.TextBlockItem;
import app.pagelist.view.FansPageListView;
import app.ui.util.ViewUtils;

public class BlackListActivity extends BaseSimpleListActivity<BlackListPresenter> implements FansPageListView {

    public static void launch(){
        ViewUtils.startActivityNoExtras(BlackListActivity.class);
    }

    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem textBlockItem = new TextBlockItem();
        textBlockItem.subheading = getString(2131886514);
        return textBlockItem;
    }

    @Override
    public int getTitleResId() {
        return 2131886201;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate, so the recycler is bound to the presenter before data
        // arrives.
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
