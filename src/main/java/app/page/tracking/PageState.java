/*
 * Holds page-tracking state that is shared statically with the lifecycle tracker: the resume time,
 * whether the current page has stopped, and the current page.
 */
package app.page.tracking;

import android.app.Activity;

import app.common.util.AppUtils;

public class PageState {

    public static long resumeTime;
    public static boolean stopped;
    public static PageInfo current;

    /**
     * Compares page names only, ignoring params, and returns false when either page info is null.
     */
    public static boolean isSamePage(Activity activity) {
        boolean samePage = false;
        PageInfo newPage = AppUtils.getPageInfo(activity);
        if (current != null && newPage != null) {
            String oldPageName = current.pageName;
            String newPageName = newPage.pageName;
            if (newPageName.equals(oldPageName)) {
                samePage = true;
            }
        }
        return samePage;
    }
}
