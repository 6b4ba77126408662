/*
 * Tracks page changes from activity lifecycle callbacks and keeps the shared fields in PageState
 * up to date. On resume it records the top activity, starts the resume clock once, and either
 * treats the page as a return to the current page or tags the new page with its source page before
 * making it current. On stop it marks the current page stopped.
 */
package app.page.tracking;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.common.util.AppUtils;
import app.home.bind.AppStartupController;

import app.ui.util.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

@SuppressWarnings("unused")
public final class PageTracker extends ActivityLifecycleAdapter {

    /** Page names set by activities that track under a custom name. */
    public static final Map<Activity, String> pageNames = new WeakHashMap<>();

    /**
     * Null activities are ignored; because the map holds its keys weakly, an entry drops out once
     * its activity is garbage collected.
     */
    public static void setPageName(Activity activity, String pageName) {
        if (activity != null) {
            pageNames.put(activity, pageName);
        }
    }

    /** The custom name of the page, else the activity's simple class name. */
    public static String getPageName(Activity activity) {
        // activity must be non-null, because the fallback calls getClass on it.
        String name = pageNames.get(activity);
        return name != null ? name : activity.getClass().getSimpleName();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // The resumed page is the app's top activity for the helpers that act on it.
        if (activity instanceof FragmentActivity) {
            ViewUtils.currentActivity = new WeakReference<>((FragmentActivity) activity);
        }
        PageState.stopped = false;
        // Set only while not yet positive, so later resumes keep the first recorded time.
        if (PageState.resumeTime <= 0) {
            PageState.resumeTime = System.currentTimeMillis();
        }

        PageInfo newPage = AppUtils.getPageInfo(activity);
        if (newPage != null) {
            if (PageState.current != null) {
                // Resuming the page that is already current counts as a return, not a new visit.
                if (PageState.isSamePage(activity)) {
                    //return activity
                    PageState.stopped = false;
                    new AppStartupController().fetchStartupApp(2);
                } else {
                    //new activity
                    String formPage = PageState.current.pageName;
                    // Example: moving from page A to page B gives B the params refer=A and
                    // is_new=true.
                    if (newPage.params == null) {
                        newPage.params = new HashMap<>();
                    }
                    newPage.params.put("refer", formPage);
                    if (null != activity) {
                        Map<String, Object> map = newPage.params;
                        if (null == map) {
                            map = new HashMap<>();
                        }
                        map.put("is_new", "true");
                    }
                }
            }
            // Set on every resume that yields page info, including the first, which gets no refer
            // because there is no previous page.
            PageState.current = newPage;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        PageInfo newPage = AppUtils.getPageInfo(activity);
        // Only a stop of the current page sets the flag; a stop of a page already replaced by a
        // newer resume leaves it alone.
        if (newPage != null && PageState.current != null && newPage.pageName.equals(PageState.current.pageName)) {
            if (PageState.resumeTime > 0 && System.currentTimeMillis() >= PageState.resumeTime) {
                long duration = (System.currentTimeMillis() - PageState.resumeTime) / 1000;
            }
            PageState.stopped = true;
        }
    }

}
