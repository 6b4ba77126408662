/*
 * First step of picking up an interest ball, built on the level-one selection screen. launch
 * checks the remaining pickup count before opening the screen. onCreate asks users without sex and
 * birthday info to complete it. onResume loads the tags only once that info exists, and choosing a
 * tag opens the level-two pickup screen with a shared-element transition.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui;

import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter.InterestSelectPresenter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeThrowBallPresenter;
import com.pelrotia.zhiqiu.business.setting.activity.SettingSexAndBirthDayActivity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.base.BaseInterestLevelOneSelectActivity;

import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.util.ToastUtils;
import app.common.misc.SessionUtils;

/**
 * description: 兴趣球-一级选择-捡标签
 */
public class InterestLevelOnePickUpActivity extends BaseInterestLevelOneSelectActivity<InterestSelectPresenter> {

    public static void launch() {
        HomeThrowBallPresenter homeThrowBallPresenter = new HomeThrowBallPresenter();
        homeThrowBallPresenter.getPaperBallTip((entity -> {
            // getSurplusPickNum is parsed as an integer. "0" shows the daily-limit toast, "2"
            // opens the screen, and a non-numeric value makes parseInt throw.
            if (Integer.parseInt(entity.getSurplusPickNum()) <= 0) {
                ToastUtils.show("今日已达到上限");
                return;
            }
            ViewUtils.startActivityNoExtras(InterestLevelOnePickUpActivity.class);
        }));
    }

    @Override
    public void onBackPressed() {
        ViewUtils.finishSafely(this);
    }

    @Override
    public String getSubtitle() {
        return ViewUtils.getStringById(R.string.interest_level_one_subtitle_pick);
    }

    @Override
    public String getTitleText() {
        return ViewUtils.getStringById(R.string.interest_listen_title_pick);
    }

    @Override
    public boolean isFeedRequired() {
        return false;
    }

    /**
     * Emptied so that any base-class call here loads nothing. Loading happens only through
     * super.startLoadData in onResume.
     */
    @Override
    public void startLoadData() {
        //不需要加载数据
    }

    @Override
    public void openLevelTwo(View TagbView, InterestEntity.ItemInterestBean item) {
        //加载二级标签并转场到二级标签页面
        InterestLevelTwoPickUpActivity.launchWithTransition(this, TagbView, item);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This dialog cannot be cancelled. Cancel runs onBackPressed, which finishes the screen,
        // and the positive button opens the profile settings.
        if (!SessionUtils.getUserInfo().hasFinishSexAndBirthDayInfo()) {
            BasicAlertDialog.AlertBuilder alertBuilder = new BasicAlertDialog.AlertBuilder(this, BasicAlertDialog.DialogStyle.NORMAL);
            alertBuilder.cancelable = false;
            alertBuilder.title = "个人资料完善";
            BasicAlertDialog.AlertBuilder builder = alertBuilder.setNegativeText(R.string.cancel);
            builder.positiveText = "去完善";
            builder.positiveListener = ((dialog, which) -> {
                dialog.dismiss();
                SettingSexAndBirthDayActivity.launch();
            });
            builder.negativeListener = ((dialog, which) -> onBackPressed());
            Dialog completeInfoDialog = builder.build();
            completeInfoDialog.show();
            VdsAgent.showDialog(completeInfoDialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check is repeated on every resume, so returning from settings with the info now
        // complete triggers the load.
        if (!SessionUtils.getUserInfo().hasFinishSexAndBirthDayInfo()) {
            return;
        }
        super.startLoadData();
    }

}
