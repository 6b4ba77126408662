/*
 * Marker view type for plan screens that adds nothing beyond PageView.
 */
package app.im.plan;

import app.list.presenter.PageView;

public interface PlanBaseView extends PageView {
}
