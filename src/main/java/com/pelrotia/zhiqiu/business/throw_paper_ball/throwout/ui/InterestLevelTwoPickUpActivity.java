/*
 * Second-level tag picker for picking up an interest ball, opened by launchWithTransition from the
 * level-one screen. The parent tag is passed through the static selectedBean rather than through
 * the Intent. Tapping a tag makes it the only selected one and reveals the confirm container.
 * Confirming posts the parent tag and the presenter's selected list to the home fragment. The
 * search box re-filters the flow layout from entity on each text change.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.home.ui.HomeThrowBallFragment;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter.InterestSelectPresenter;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.base.BaseInterestLevelTwoSelectActivity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.widget.InterestLevelOneButton;

import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.util.ViewUtils;
import app.databinding2.InterestTagBinding;

import java.util.List;

/**
 * description: 捡兴趣球-二级标签选择
 */
public class InterestLevelTwoPickUpActivity extends BaseInterestLevelTwoSelectActivity<InterestSelectPresenter, InterestTagBinding> {

    public static void launchWithTransition(Activity activity, View view, InterestEntity.ItemInterestBean listBean) {
        // The same transition name is set on the view and passed to makeSceneTransitionAnimation,
        // which pairs the shared element.
        view.setTransitionName("activityTransform");
        ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(activity, view, "activityTransform");
        // Must be set before startActivity, because the Intent carries no extras and the new
        // screen reads the parent tag from this static field.
        BaseInterestLevelTwoSelectActivity.selectedBean = listBean;
        Intent intent = new Intent(activity, InterestLevelTwoPickUpActivity.class);
        Bundle opt = activityOptions.toBundle();
        activity.startActivity(intent, opt);
    }

    @Override
    public int getLayoutId() {
        return R.layout.interest_level_two_common_layout;
    }

    @Override
    public DragFlowLayout getDragFlowLayout() {
        return binding.tagFlow;
    }

    @Override
    public boolean isFeedRequired() {
        return false;
    }

    @Override
    public InterestLevelOneButton getLevelOneButton() {
        return binding.interestButton;
    }

    @Override
    public void toggleSelect(View TagbView, InterestEntity.ItemInterestBean item) {
        super.toggleSelect(TagbView, item);
        // Shows the confirm container as soon as any tag has been toggled.
        FrameLayout container = binding.container;
        container.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(container, View.VISIBLE);
        List<InterestEntity.ItemInterestBean> beans = presenter.getDataList();
        // Sets the flag on every item in the presenter's list so that exactly the tapped item ends
        // up selected, then pushes the list back to redraw.
        for (InterestEntity.ItemInterestBean bean : beans) {
            if (bean.equals(item)) {
                bean.setSelect(true);
            } else {
                bean.setSelect(false);
            }
        }
        presenter.setFlowData(beans);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.titleBar.titleView.setText(ViewUtils.getStringById(R.string.interest_listen_title_pick));
        binding.titleBar.setOnTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                onBackPressed();
            }
        });
        ViewUtils.setClickCallback(binding.interestButton, view -> this.onBackPressed());
        //确认选择了标签
        ViewUtils.setClickCallback(binding.container, view -> {
            // Sends the parent tag from selectedBean, paired with the presenter's current
            // selection, to HomeThrowBallFragment.
            HomeThrowBallFragment.postPickupCompleteEvent(new Pair<>(selectedBean, presenter.getSelectedList()));
        });
        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text typed before entity exists is ignored.
                if(entity == null) {
                    return;
                }
                List<InterestEntity.ItemInterestBean> search = entity.search(s.toString());
                // With no matches the hint is shown, but the empty result is still passed to
                // setFlowData, so the flow layout is cleared.
                if (search.size() == 0) {
                    TextView hintText = binding.hintText;
                    hintText.setVisibility(View.VISIBLE);
                    VdsAgent.onSetViewVisibility(hintText, View.VISIBLE);
                } else {
                    TextView hintText = binding.hintText;
                    hintText.setVisibility(View.GONE);
                    VdsAgent.onSetViewVisibility(hintText, View.GONE);
                }
                presenter.setFlowData(search);
            }
        });
    }


}
