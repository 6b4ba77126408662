/*
 * Lists all entries for one goods id, passed by launch under key_id, with a smaller top margin
 * than the base page. Loading starts once the id has been read from the intent.
 */
package com.pelrotia.zhiqiu.common.simplepage.activity;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.common.simplepage.mvp.preseneter.GoodsAllListPresenter;

import app.ui.feed.items.TextBlockItem;
import app.pagelist.view.HasId;
import app.ui.util.ViewUtils;

public class GoodsAllListActivity
        extends BaseSimpleListActivity<GoodsAllListPresenter>
        implements HasId {

    public String id;

    public static void launch(String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_id", goodsId);
        // The key written here is the one onCreate reads back.
        ViewUtils.startActivityWithExtras(ViewUtils.appContext, bundle, GoodsAllListActivity.class);
    }


    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem model = new TextBlockItem();
        model.subheading = getString(2131887027);
        return model;
    }

    @Override
    public int getTitleResId() {
        return 2131886639;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before loadData, so getId already returns it; a missing extra leaves null.
        id = getIntent().getStringExtra("key_id");
        presenter.loadData("");
    }

    @Override
    public int recyclerViewTopMarginDp() {
        // Uses 15 dp instead of the base page's 20.
        return 15;
    }

    @Override
    public String getId() {
        return id;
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
