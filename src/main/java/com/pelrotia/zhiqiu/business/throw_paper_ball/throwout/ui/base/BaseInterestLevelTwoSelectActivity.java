/*
 * Level-two interest picker. On load it reads the level-one item from the static selectedBean,
 * shows its name on the subclass's level-one button, fetches that item's second-level interests
 * and hands their list to the presenter. Each tap flips selection on both the button and the bean,
 * so the InterestEntity kept in entity carries the user's choices. Rebuilt item views restore that
 * state.
 */
package com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.entity.InterestEntity;
import com.pelrotia.zhiqiu.business.throw_paper_ball.throwout.mvp.presenter.InterestSelectPresenter;
import com.pelrotia.zhiqiu.business.throw_paper_ball.widget.InterestLevelOneButton;
import com.pelrotia.zhiqiu.business.throw_paper_ball.widget.InterestLeverTwoButton;
import com.pelrotia.zhiqiu.common.dragflowpage.BaseDragFlowActivity;

import app.itemview.ItemRenderer;

public abstract class BaseInterestLevelTwoSelectActivity<P extends InterestSelectPresenter, V extends ViewDataBinding>
        extends BaseDragFlowActivity<P, V, Object>
        implements ItemRenderer<Object> {

    public abstract boolean isFeedRequired();

    public InterestEntity entity;
    /**
     * Static, so it is shared by every instance and outlives this screen; while it is null
     * startLoadData loads nothing.
     */
    public static InterestEntity.ItemInterestBean selectedBean;

    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public int getLayoutId2() {
        return R.layout.viewholder_in_out_interest_two;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the presenter this page's flow layout, which setFlowData later fills.
        presenter.initFlowLayout(getDragFlowLayout());
    }

    @Override
    public void startLoadData() {
        super.startLoadData();

        // Copied to a local so the null check and the later reads use the same bean.
        InterestEntity.ItemInterestBean bean = selectedBean;
        if (bean == null) {
            return;
        }
        getLevelOneButton().setText(bean.getName());
        presenter.getInterestLevelTwo(bean.getId(), isFeedRequired(), entity -> {
            this.entity = entity;
            presenter.setFlowData(entity.getList());
        });
    }

    public abstract InterestLevelOneButton getLevelOneButton();

    @Override
    public void onBackPressed() {
        finishAfterTransition();
    }

    @Override
    public void bindData(View view, Object bean) {
        toggleSelect(view, (InterestEntity.ItemInterestBean) bean);
    }

    public void toggleSelect(View view , InterestEntity.ItemInterestBean bean) {
        InterestLeverTwoButton btn = (InterestLeverTwoButton) view;
        btn.setState(!btn.selected);
        // The bean takes the button's new state so the two stay equal; an unselected item becomes
        // selected on both after one tap and unselected again after a second.
        bean.setSelect(btn.selected);
    }

    @Override
    public View createItemView(View convertView, Object bean) {
        InterestEntity.ItemInterestBean item = (InterestEntity.ItemInterestBean) bean;
        InterestLeverTwoButton btn = convertView.findViewById(R.id.tvInOutButton);
        btn.setText(item.getName());
        // Restoring from the bean keeps a reused view from showing the previous item's state.
        btn.setState(item.isSelect());
        return btn;
    }
}
