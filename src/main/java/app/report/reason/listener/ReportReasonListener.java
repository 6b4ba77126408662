/*
 * PageView contract that is told the position of the report reason a user picks.
 */
package app.report.reason.listener;

import app.list.presenter.PageView;

public interface ReportReasonListener extends PageView {
    void onReasonSelected(int position);
}
