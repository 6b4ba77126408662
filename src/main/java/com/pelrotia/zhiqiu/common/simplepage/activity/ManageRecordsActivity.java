/*
 * Opens a records list without extras, with a text-block empty state, and starts loading with 0
 * once the base class has set up the list and title.
 */
package com.pelrotia.zhiqiu.common.simplepage.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.ManageRecordsPresenter;

import app.ui.feed.items.TextBlockItem;
import app.pagelist.view.LoadablePageListView;
import app.ui.util.ViewUtils;

public class ManageRecordsActivity extends BaseSimpleListActivity<ManageRecordsPresenter> implements LoadablePageListView {

    public static void launch(){
        ViewUtils.startActivityNoExtras(ManageRecordsActivity.class);
    }

    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem model = new TextBlockItem();
        // Only the subheading carries the empty-state text.
        model.subheading = getString(2131887031);
        return model;
    }

    @Override
    public int getTitleResId() {
        return 2131886431;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so the presenter already owns the recycler view.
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
