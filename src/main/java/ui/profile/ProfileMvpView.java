/*
 * Marker page view contract for profile screens, with no methods of its own.
 */
package ui.profile;

import app.list.presenter.PageView;

public interface ProfileMvpView extends PageView {
}
