/*
 * Lists the user's own paper balls on the generic simple-list screen. onCreate asks the presenter
 * to load with an empty argument, and getEmptyModel supplies the text block shown when nothing
 * comes back. The title is a string resource. The left title button goes to onBackPressed, and the
 * other title and floating-button callbacks do nothing.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui;

import android.os.Bundle;
import android.view.View;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter.MyPaperBallPresenter;
import com.pelrotia.zhiqiu.common.simplepage.activity.BaseSimpleListActivity;

import app.throwout.match.MatchBaseView;
import app.ui.feed.items.TextBlockItem;
import app.ui.util.ViewUtils;

public class MyPaperBallActivity extends BaseSimpleListActivity<MyPaperBallPresenter> implements MatchBaseView {

    public static void launch() {
        // Started without extras, so this screen needs no arguments from the caller.
        ViewUtils.startActivityNoExtras(MyPaperBallActivity.class);
    }


    @Override
    public int getTitleResId() {
        return R.string.my_paper_ball;
    }

    @Override
    public void onFloatingButtonClick(View v) {

    }


    @Override
    public void onLeftClick(View v) {
        onBackPressed();
    }

    @Override
    public void onRightClick(View v) {

    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.loadData("");
    }


    @Override
    public TextBlockItem getEmptyModel() {
        TextBlockItem textBlockItem = new TextBlockItem();
        // A new item is built on each call, so callers never share one instance.
        textBlockItem.subheading = "暂无纸球";
        return textBlockItem;
    }
}
