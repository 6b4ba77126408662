/*
 * Page view contract that also exposes its hosting fragment activity.
 */
package ui.profile;

import androidx.fragment.app.FragmentActivity;

import app.list.presenter.PageView;

public interface ActivityView extends PageView {

    FragmentActivity getActivity();
}
