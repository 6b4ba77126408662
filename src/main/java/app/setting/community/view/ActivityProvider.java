/*
 * Page-list view contract that also exposes its hosting Activity.
 */
package app.setting.community.view;

import android.app.Activity;

import app.pagelist.view.PageListView;

public interface ActivityProvider extends PageListView {
    Activity getActivity();
}
