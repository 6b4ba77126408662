package app.im.plan;

import p.c.a.s_2;

public final class PlanViewActions {

    /**
     * Neither method reads its arguments or calls the view.
     */
    public static void notifyError(TogetherPlanListView view, String error) {
    }

    public static void notifyDate(TogetherPlanListView view, s_2 date, boolean calendarShowing) {
    }
}
