package app.common.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import app.ui.util.ViewUtils;

/**
 * Static holders for the application context and the activity a module works in.
 */
public class AppContext {
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static Application application;
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;

    /** The context set here, else the app-wide one from ViewUtils. */
    public static Context get() {
        if (context != null) {
            return context;
        }
        return appContext != null ? appContext : ViewUtils.res();
    }

    /** True once a context is available. */
    public static boolean isEnabled() {
        return get() != null;
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
