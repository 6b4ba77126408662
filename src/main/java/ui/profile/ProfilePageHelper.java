/*
 * Static helpers over a profile state view for refreshing, the loading flag, the page title and
 * the load-more state.
 */
package ui.profile;

public final class ProfilePageHelper {

    public static void refreshPage(ProfileStateView view) {
    }

    public static boolean isLoading(ProfileStateView view) {
        return false;
    }

    public static String getPageTitle(ProfileStateView view) {
        return null;
    }

    public static void setLoading(ProfileStateView view, boolean canLoadMore) {
    }
}
