/*
 * Page view contract for a user profile: it shows profile data, sets the follow state and reports
 * the user id.
 */
package ui.profile;

import com.pelrotia.zhiqiu.business.home.entity.ItemUserProfilePageEntity;

import app.list.presenter.PageView;

public interface UserProfileView extends PageView {

    void setFollowed(boolean followed);

    String getUid();

    void showUserProfile(ItemUserProfilePageEntity entity);
}
