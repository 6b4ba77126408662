/*
 * Opens a list of subscribed topics without extras, using a 15 dp top margin instead of the base
 * 20 and starting the load after the base setup.
 */
package com.pelrotia.zhiqiu.common.simplepage.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.SubscribeTopicListPresenter;

import app.ui.feed.items.TextBlockItem;
import app.pagelist.view.PageListView;
import app.ui.util.ViewUtils;

public class SubscribeTopicListActivity extends BaseSimpleListActivity<SubscribeTopicListPresenter> implements PageListView {

    public static void launch(){
        ViewUtils.startActivityNoExtras(SubscribeTopicListActivity.class);
    }


    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem model = new TextBlockItem();
        // The empty-state text goes into the subheading only.
        model.subheading = getString(2131887230);
        return model;
    }

    @Override
    public int getTitleResId() {
        return 2131886644;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // loadData takes a string here, as in the goods and topic pages, while other pages pass 0.
        presenter.loadData("");
    }

    @Override
    public int recyclerViewTopMarginDp() {
        return 15;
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
