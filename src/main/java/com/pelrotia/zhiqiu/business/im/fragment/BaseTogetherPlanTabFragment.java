/*
 * Shared base for the tab pages hosted by TogetherPlansActivity: it implements the
 * TogetherPlanListView callbacks that a presenter invokes and turns them into actions on the
 * subclass's list or on the hosting activity. Subclasses supply the list through getRecyclerView
 * and the reload through refreshData. showError reloads, plan updates are forwarded to the
 * activity, and selected dates go to PlanViewActions. The load-more and refresh callbacks return
 * without effect when getRecyclerView gives null.
 */
package com.pelrotia.zhiqiu.business.im.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.pelrotia.zhiqiu.business.im.TogetherPlansActivity;
import com.pelrotia.zhiqiu.business.im.entity.TogetherPlanListEntity;
import com.pelrotia.zhiqiu.common.ui.BaseViewPagerFragment;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import app.im.plan.PlanViewActions;
import app.im.plan.TogetherPlanListView;
import app.list.presenter.BasePresenter;

import org.joda.time.LocalDate;

/**
 * 描述：[TogetherPlansActivity]的自定义view集合
 */
public abstract class BaseTogetherPlanTabFragment<P extends BasePresenter<TogetherPlanListView>, Binding extends ViewDataBinding>
extends BaseViewPagerFragment<P, Binding> implements TogetherPlanListView {

    /**
     * The list that setCanLoadMore and stopRefresh act on; a null return makes both of them return
     * without doing anything.
     */
    public abstract CommonRecyclerView getRecyclerView();

    @Override
    public void showError(String msg) {
        // The message text is ignored; an error only triggers a reload through the subclass.
        refreshData();
    }

    @Override
    public void onPlanUpdated(boolean delete, TogetherPlanListEntity.Item updateItem) {
        FragmentActivity activity = getCurrentActivity();
        // Forwarded only when the host is a TogetherPlansActivity; under any other host the update
        // is dropped.
        if(activity instanceof TogetherPlansActivity) {
            ((TogetherPlansActivity)activity).onPlanUpdated(delete,updateItem);
        }
    }

    @Override
    public void doubleClickTabRefresh() { }

    @Override
    public void onDateSelected(LocalDate calendarDay, boolean calendarShowing) {
        PlanViewActions.notifyDate(this, calendarDay, calendarShowing);
    }

    @Override
    public void onInflated(View content, Bundle savedInstanceState) { }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        if(getRecyclerView() == null){
            return;
        }
        // The running load-more is finished before the flag changes, so it ends even when
        // canLoadMore is false.
        getRecyclerView().finishLoadMore();

        getRecyclerView().setCanLoadMore(canLoadMore);
    }

    @Override
    public void stopRefresh() {
        if(getRecyclerView() == null){
            return;
        }
        getRecyclerView().setRefreshing(false);
    }

    public abstract void refreshData();

}
