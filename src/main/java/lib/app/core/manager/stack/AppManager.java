/*
 * Keeps activities ordered by most recent resume. getInstance builds the single instance once,
 * registers it for lifecycle callbacks when the app context is an Application, and seeds the list
 * with the current top activity. Creation appends an activity if absent, resume moves it to the
 * end, and destroy removes it, so the last element is the one most recently resumed.
 * closeOtherPages and finishAll loop over a copy, so changes to the list during the loop cannot
 * disturb it.
 */
package lib.app.core.manager.stack;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ui.util.ViewUtils;

/**
 * Stack of the app's open activities, most recent last. It starts tracking on first use.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {

    /**
     * Created and read only inside the synchronized getInstance.
     */
    private static AppManager instance;

    /**
     * Open to callers; it is filled by the lifecycle callbacks and the seed in getInstance.
     */
    public final List<Activity> activities = new ArrayList<>();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
            // If the app context is not an Application, no callbacks are registered and the list
            // only ever holds the seeded activity.
            if (ViewUtils.appContext instanceof Application) {
                ((Application) ViewUtils.appContext).registerActivityLifecycleCallbacks(instance);
            }
            // Activities opened before tracking began: at least the current one is known.
            Activity current = ViewUtils.getTopActivity();
            // With no top activity, the list starts empty.
            if (current != null) {
                instance.activities.add(current);
            }
        }
        return instance;
    }

    public Activity currentActivity() {
        // Null when empty; with [A, B] it returns B.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every tracked activity except the top one.
     */
    public void closeOtherPages() {
        Activity top = currentActivity();
        for (Activity activity : new ArrayList<>(activities)) {
            // Compared by identity. Activities already finishing are skipped so finish is not
            // called on them again.
            if (activity != top && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Keeps each activity once, e.g. when it was already seeded.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        // The resumed activity becomes the top of the stack.
        activities.remove(activity);
        // Remove then append: with [A, B], resuming A gives [B, A]. An untracked activity is
        // simply appended.
        activities.add(activity);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // Finishing activities stay listed until this call, so currentActivity can return one that
        // is finishing.
        activities.remove(activity);
    }
}
