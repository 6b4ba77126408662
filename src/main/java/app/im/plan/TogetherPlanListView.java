/*
 * View contract for the plan list: it shows an error text, receives an updated plan with a force
 * flag, and reports a selected date with the calendar-shown state.
 */
package app.im.plan;

import com.pelrotia.zhiqiu.business.im.entity.TogetherPlanListEntity;

import app.list.presenter.PageView;

import org.joda.time.LocalDate;

public interface TogetherPlanListView extends PageView {
    void showError(String error);

    void onPlanUpdated(boolean force, TogetherPlanListEntity.Item newPlan);

    void onDateSelected(LocalDate date, boolean calendarShowing);
}
