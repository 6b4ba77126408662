/*
 * Static hooks that take a plan list view along with either an error text or a date and a
 * calendar-showing flag.
 */
package app.im.plan;

import org.joda.time.LocalDate;

public final class PlanViewActions {

    public static void notifyError(TogetherPlanListView view, String error) {
    }

    public static void notifyDate(TogetherPlanListView view, LocalDate date, boolean calendarShowing) {
    }
}
