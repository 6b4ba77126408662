/*
 * Final step of throwing a paper ball. It shows the first-level interest and the chosen tags as
 * buttons, lets the user pick sex-and-age and visible-range limits, and sends the throw with the
 * typed text. Its input arrives through the static selectedInterests, set by launchWithPair.
 * startLoadData fetches the limit options and preselects the last entry of each list. Those
 * defaults flow through the three InterestMatchListener methods, which store them on the presenter
 * and update the matching layout's label.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.ui.HomeThrowBallFragment;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.MatchLimitEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter.PaperBallThrowCompletePresenter;
import com.pelrotia.zhiqiu.business.throw_paper_ball.widget.InterestLeverTwoButton;
import com.pelrotia.zhiqiu.common.dragflowpage.BaseDragFlowActivity;

import app.throwout.match.InterestMatchListener;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.databinding2.PublishInterestBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PaperBallThrowCompleteActivity extends BaseDragFlowActivity<PaperBallThrowCompletePresenter, PublishInterestBinding, InterestEntity.ItemInterestBean> implements InterestMatchListener {

    /**
     * This is set by launchWithPair instead of Intent extras. It is null when the activity is
     * recreated after the process was killed; onCreate then closes the screen.
     */
    public static Pair<InterestEntity.ItemInterestBean, List<InterestEntity.ItemInterestBean>> selectedInterests;

    public static void launchWithPair(final Pair<InterestEntity.ItemInterestBean, List<InterestEntity.ItemInterestBean>> pair) {
        // A later launch overwrites any earlier pair, since only one static slot exists.
        selectedInterests = pair;
        ViewUtils.startActivityNoExtras(PaperBallThrowCompleteActivity.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_throw_complete;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.interest_big_button;
    }

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public DragFlowLayout getDragFlowLayout() {
        return binding.dragLayout;
    }

    @Override
    public void bindData(View v, InterestEntity.ItemInterestBean object) {
        onInterestClick();
    }

    public void onInterestClick() {

    }

    @Override
    public View createItemView(View v, InterestEntity.ItemInterestBean bean) {
        // The view passed in is searched for the button, whose text becomes the tag name and which
        // is returned as the item's view.
        InterestLeverTwoButton interestButton = v.findViewById(R.id.interestButton);
        interestButton.setText(bean.getName());
        return interestButton;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing to show once the process was killed and the static pair is gone.
        if (selectedInterests == null) {
            finish();
            return;
        }

        //设置我的性别、我的年龄、可见范围点击事件
        ViewUtils.setClickCallbacks(Arrays.<View>asList(binding.leftPaperLayout, binding.rightPaperLayout), v -> presenter.showSelectSexAndAgePicker());
        ViewUtils.setClickCallback(binding.centerPaperLayout, v -> presenter.showSelectDataLimitPicker());

        //点击投出
        ViewUtils.setClickCallback(binding.counterText, v -> {
            // The input text is read when the click happens, not when the screen opens. The
            // callback posts the throw-complete event to the home fragment.
            presenter.pelteNia(selectedInterests.first, selectedInterests.second, binding.inputText.getText().toString(), view -> {
                HomeThrowBallFragment.postThrowCompleteEvent();
            });
        });

        //标签显示区
        //将selectedInterests 添加到列表
        List<InterestEntity.ItemInterestBean> data = new ArrayList<>();
        // The first-level interest comes first, followed by the tags, so one interest with two
        // tags gives a list of three buttons.
        data.add(selectedInterests.first);
        data.addAll(selectedInterests.second);
        presenter.setFlowData(data);

        binding.titleBar.setTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void startLoadData() {
        super.startLoadData();
        presenter.getLimit(limitReportEntity -> {
            // Each of the three lists must hold at least one entry, because get(size() - 1) on an
            // empty list throws. The last entry of the date list becomes the default.
            onMatchRejected(limitReportEntity.getExpirationDay().get(limitReportEntity.getExpirationDay().size() - 1));
            onMatchSkipped(limitReportEntity.getMatchGenderMapping().get(limitReportEntity.getMatchGenderMapping().size() - 1));
            onMatchAccepted(limitReportEntity.getMatchAgeMapping().get(limitReportEntity.getMatchAgeMapping().size() - 1));
        });
    }

    @Override
    public void onMatchAccepted(MatchLimitEntity.MatchBean entity) {
        // The age option goes to the left layout, the same one that opens the sex-and-age picker.
        presenter.selectAgeBean = entity;
        binding.leftPaperLayout.setInfoText(entity.getDesc());
    }

    @Override
    public void onMatchRejected(MatchLimitEntity.MatchBean entity) {
        // The date option is stored as selectDateBean and shown on the center layout.
        presenter.selectDateBean = entity;
        binding.centerPaperLayout.setInfoText(entity.getDesc());
    }

    @Override
    public void onMatchSkipped(MatchLimitEntity.MatchBean entity) {
        // The sex option is shown on the right layout.
        presenter.selectSexBean = entity;
        binding.rightPaperLayout.setInfoText(entity.getDesc());
    }
}
