/*
 * Level-one interest picker screen, built on a drag-flow page. It sets the title bar and subtitle
 * from subclass hooks, then asks the presenter for first-level interests when loading starts. If
 * the result's user-upload-feed check is false, it blocks with a dialog that leads to media
 * selection; otherwise it hands the list to the presenter to show as buttons. Tapping an item
 * opens the level-two screen with a transition, and back finishes after the transition. The
 * binding and presenter are cast because the parent is used as a raw type.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.base;

import android.os.Bundle;
import android.view.View;

import com.heaven7.android.dragflowlayout.DragFlowLayout;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter.InterestSelectPresenter;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.InterestLevelTwoThrowActivity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.widget.InterestLevelOneButton;
import com.pelrotia.zhiqiu.business.tools.activity.MediaSelectContainerActivity;
import com.pelrotia.zhiqiu.common.dragflowpage.BaseDragFlowActivity;

import app.helper.DialogManager;
import app.itemview.ItemRenderer;
import app.ui.dialog.titlebar.TitleBarListener;
import app.ui.dialog.BasicAlertDialog;
import app.ui.util.ViewUtils;
import app.databinding2.DragFlowBinding;

public abstract class BaseInterestLevelOneSelectActivity<P extends InterestSelectPresenter> extends BaseDragFlowActivity implements ItemRenderer {

    public abstract String getTitleText();

    public abstract boolean isFeedRequired();

    public abstract String getSubtitle();

    @Override
    public int getLayoutId() {
        return R.layout.activity_in_out_choose_interest;
    }

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.viewholder_in_out_interest_level_one;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The title bar and label are read from binding only after super.onCreate has run.
        super.onCreate(savedInstanceState);

        ((DragFlowBinding) binding).titleBar.titleView.setText(getTitleText());
        ((DragFlowBinding) binding).titleBar.setTitleBarListener(new TitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                BaseInterestLevelOneSelectActivity.this.onBackPressed();
            }
        });

        ((DragFlowBinding) binding).label.setText(getSubtitle());
    }

    @Override
    public void startLoadData() {
        super.startLoadData();
        ((InterestSelectPresenter) presenter).getInterestLevelOne(isFeedRequired(), this::onInterestLoaded);
    }

    public void onInterestLoaded(InterestEntity entities) {
        if (!entities.isCheckUserUploadFeed()) {
            BasicAlertDialog.AlertBuilder dialog = new BasicAlertDialog.AlertBuilder(ViewUtils.getTopActivity());
            dialog.message = "至少发布一条笔记才能抛/捡纸球哦~";
            dialog.negativeText = "";
            dialog.positiveText = "去发布";
            // Buttons don't dismiss the dialog and it can't be cancelled, so the positive listener
            // must dismiss it itself before launching media selection; the flow list is left empty
            // because the method returns.
            dialog.dismissOnButtonClick = false;
            dialog.cancelable = false;
            dialog.positiveListener = (dialog1, which) -> {
                dialog1.dismiss();
                MediaSelectContainerActivity.launch();
            };

            DialogManager.show(dialog);
            return;
        }
        ((InterestSelectPresenter) presenter).setFlowData(entities.getList());
    }

    @Override
    public void bindData(View view, Object bean) {
        // Used as the item callback, it opens level two for the tapped item rather than binding
        // any data.
        openLevelTwo(view, (InterestEntity.ItemInterestBean) bean);
    }

    public void openLevelTwo(View view , InterestEntity.ItemInterestBean bean) {
        InterestLevelTwoThrowActivity.launchWithTransition(this, view, bean);
    }

    @Override
    public View createItemView(View convertView, Object bean) {
        // convertView must come from the getLayoutId2 layout, which holds tvInOutButton; the
        // button itself is returned, not convertView.
        InterestLevelOneButton btn = convertView.findViewById(R.id.tvInOutButton);
        btn.setText(((InterestEntity.ItemInterestBean) bean).getName());
        return btn;
    }

    @Override
    public void onBackPressed() {
        // Finishing after the transition lets the activity's transition run in reverse instead of
        // a plain finish.
        finishAfterTransition();
    }

    @Override
    public DragFlowLayout getDragFlowLayout() {
        return ((DragFlowBinding) binding).flowLayout;
    }

}
