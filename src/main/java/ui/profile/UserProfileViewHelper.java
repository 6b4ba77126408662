/*
 * Static helpers that take a user profile view, one for its refreshing state and one for showing
 * profile data.
 */
package ui.profile;

import com.pelrotia.zhiqiu.business.home.entity.ItemUserProfilePageEntity;

public final class UserProfileViewHelper {

    public static void setRefreshing(UserProfileView view, boolean refreshing) {
    }

    public static void showProfile(UserProfileView view, ItemUserProfilePageEntity entity) {
    }
}
