/*
 * Follows the process's activities once registered with the application. Start and stop callbacks
 * keep a count of started activities that answers isForeground. Each resume appends the activity's
 * class name to a bounded queue of recent pages, read oldest first through getPagePaths. All state
 * is read and written under the instance lock.
 */
package com.galravan.radar.core.pagepath;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Follows the activities of the process: whether one is started (foreground) and the last pages
 * shown, oldest first.
 */
public class PagePathTracker implements Application.ActivityLifecycleCallbacks {

    public static final int MAX_PATHS = 20;

    private static final PagePathTracker INSTANCE = new PagePathTracker();

    /**
     * Holds at most MAX_PATHS names; the oldest drops first.
     */
    private final Deque<String> paths = new ArrayDeque<>();
    private int startedCount;
    private boolean registered;

    private PagePathTracker() {
    }

    public static PagePathTracker getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Application application) {
        // Registering only once keeps starts and resumes from being counted twice by duplicate
        // callbacks; a null application is ignored.
        if (registered || application == null) {
            return;
        }
        registered = true;
        application.registerActivityLifecycleCallbacks(this);
    }

    public synchronized boolean isForeground() {
        return startedCount > 0;
    }

    public synchronized String[] getPagePaths() {
        return paths.toArray(new String[0]);
    }

    public synchronized void addPagePath(String page) {
        if (page == null) {
            return;
        }
        paths.addLast(page);
        // The 21st recorded page removes the first, leaving the latest 20.
        while (paths.size() > MAX_PATHS) {
            paths.removeFirst();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        // Foreground while at least one started activity has not yet stopped.
        startedCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Records the fully qualified class name on every resume, so returning to a page appends
        // it again.
        addPagePath(activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        // Never goes below 0, such as when a stop arrives for an activity started before
        // registration.
        if (startedCount > 0) {
            startedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
