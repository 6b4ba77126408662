// Stand-in for GrowingIO Android SDK 2.x (not served by Maven Central): the tracker keeps user, page and people variables and logs events locally; nothing is sent.
package com.growingio.android.sdk.collection;

import android.app.Activity;
import android.util.Log;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class AbstractGrowingIO<T extends AbstractGrowingIO> {

    private static final String TAG = "GIO";
    static volatile AbstractGrowingIO<?> sInstance;

    Configuration configuration = new Configuration();
    private String userId;
    private final Map<String, Object> peopleVariables = new HashMap<>();
    private final Map<Activity, String> pageNames = new WeakHashMap<>();

    public static AbstractGrowingIO getInstance() {
        if (sInstance == null) {
            synchronized (AbstractGrowingIO.class) {
                if (sInstance == null) {
                    sInstance = new GrowingIO();
                }
            }
        }
        return sInstance;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setUserId(String userId) {
        this.userId = userId;
        return self();
    }

    public String getUserId() {
        return userId;
    }

    public T setPeopleVariable(String key, Number value) {
        peopleVariables.put(key, value);
        return self();
    }

    public T setPeopleVariable(String key, String value) {
        peopleVariables.put(key, value);
        return self();
    }

    public T setPageName(Activity activity, String name) {
        if (activity != null) {
            pageNames.put(activity, name);
        }
        return self();
    }

    public void track(String eventName) {
        track(eventName, null);
    }

    /**
     * In this stub an event is only written to the debug log, and only when debugMode is set,
     * while GrowingIO's SDK stores it for upload.
     */
    public void track(String eventName, JSONObject variables) {
        if (configuration.debugMode) {
            Log.d(TAG, "track " + eventName + (variables == null ? "" : " " + variables) + " user=" + userId);
        }
    }
}
