/*
 * Shows a user's fans. launch stores the uid as an extra, and onCreate reads it back into the uid
 * field before starting the load, so getUid already answers with it once loading begins.
 */
package com.pelrotia.zhiqiu.common.simplepage.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.FansListPresenter;

import app.ui.feed.items.TextBlockItem;
import app.pagelist.view.HasUid;
import app.ui.util.ViewUtils;

public class FansListActivity extends BaseSimpleListActivity<FansListPresenter> implements HasUid {

    public String uid;

    public static void launch(String uid) {
        Bundle bundle = new Bundle();
        // This key must match the one read in onCreate; a null uid is stored as is.
        bundle.putString("key_uid", uid);
        ViewUtils.startActivityWithExtras(ViewUtils.appContext, bundle, FansListActivity.class);
    }

    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem textBlockItem = new TextBlockItem();
        textBlockItem.subheading = getString(2131887350);
        return textBlockItem;
    }

    @Override
    public int getTitleResId() {
        return 2131886355;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives null, which getUid then returns.
        uid = getIntent().getStringExtra("key_uid");
        presenter.loadData(0);
    }

    @Override
    public String getUid() {
        return uid;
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
