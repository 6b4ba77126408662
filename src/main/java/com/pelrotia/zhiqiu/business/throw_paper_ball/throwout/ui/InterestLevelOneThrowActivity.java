/*
 * First step of throwing an interest ball, built on the level-one selection screen. launch opens
 * it only when the remaining throw count is positive. It differs from the pickup version in its
 * strings and in requiring the feed.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.mvp.presenter.HomeThrowBallPresenter;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter.InterestSelectPresenter;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.base.BaseInterestLevelOneSelectActivity;

import app.ui.util.ViewUtils;
import app.util.ToastUtils;

public class InterestLevelOneThrowActivity extends BaseInterestLevelOneSelectActivity<InterestSelectPresenter> {

    public static void launch() {
        HomeThrowBallPresenter homeThrowBallPresenter = new HomeThrowBallPresenter();
        homeThrowBallPresenter.getPaperBallTip((entity -> {
            // Uses getSurplusThrowNum with the same integer parse and the same zero-or-less toast
            // as the pickup launch.
            if (Integer.parseInt(entity.getSurplusThrowNum()) <= 0) {
                ToastUtils.show("今日已达到上限");
                return;
            }
            ViewUtils.startActivityNoExtras(InterestLevelOneThrowActivity.class);
        }));
    }

    @Override
    public boolean isFeedRequired() {
        return true;
    }

    @Override
    public void onBackPressed() {
        ViewUtils.finishSafely(this);
    }

    @Override
    public String getSubtitle() {
        return ViewUtils.getStringById(R.string.interest_level_one_subtitle_throw);
    }

    @Override
    public String getTitleText() {
        return ViewUtils.getStringById(R.string.throw_announ);
    }

}
