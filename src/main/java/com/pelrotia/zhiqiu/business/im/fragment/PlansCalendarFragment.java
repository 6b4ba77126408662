/*
 * Tab page showing the plans of one month, loaded through
 * TogetherPlansPresenter.loadCalendarDotByMonth with month. The first load passes true as the
 * second argument and refreshData passes false. Pull-to-refresh uses the refreshData path. When a
 * date is selected, an image over the list is shown or hidden depending on whether that day is
 * marked.
 */
package com.pelrotia.zhiqiu.business.im.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.business.im.mvp.presenter.TogetherPlansPresenter;
import com.pelrotia.zhiqiu.common.ui.recyclerview.CommonRecyclerView;

import calendar.util.CalendarUtils;
import app.ui.util.ViewUtils;
import app.databinding2.ImageRecyclerBinding2;

import org.joda.time.LocalDate;

public class PlansCalendarFragment extends BaseTogetherPlanTabFragment<TogetherPlansPresenter,ImageRecyclerBinding2> {
    /**
     * Passed as-is to each loadCalendarDotByMonth call, from startLoadData and from refreshData.
     */
    public String month;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_plan_calendar;
    }

    @Override
    public String title() {
        return ViewUtils.getString(2131886693);
    }

    @Override
    public CommonRecyclerView getRecyclerView() {
        return binding.recyclerView;
    }

    @Override public void onInflated(View content, Bundle savedInstanceState) {
        binding.recyclerView.setCanLoadMore(false);
        binding.recyclerView.setCanRefresh(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getCurrentActivity()));
        binding.recyclerView.setAdapter(presenter.getAdapter());
        // Unlike CollectionBoxFragment, the pull gesture goes to refreshData, so a pull always
        // uses the false variant of the load.
        binding.recyclerView.setPullRefreshListener(this::refreshData);
    }

    @Override
    public void startLoadData() {
        presenter.loadCalendarDotByMonth(month,true);
    }

    @Override
    public void stopRefresh() {
        binding.recyclerView.setRefreshing(false);
    }

    @Override
    public void refreshData(){
        presenter.loadCalendarDotByMonth(month, false);
    }

    @Override public void onDateSelected(LocalDate calendarDay, boolean selected) {
        // Visible only when CalendarUtils marks the day and the second argument is true; for
        // example, a marked day with false hides the image. Because this override replaces the
        // base method, PlanViewActions.notifyDate is not called for this tab.
        binding.imageView.setVisibility(CalendarUtils.isMarkedDay(calendarDay) && selected ? View.VISIBLE : View.GONE);
    }
}
