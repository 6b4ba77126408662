/*
 * Shows short toasts from any thread: show(CharSequence) drops the call when context is unset or
 * the text is empty, runs showNow directly on the main thread or posts it there otherwise, and
 * showNow cancels the previous toast before making a new one. The resource overloads resolve the
 * string through context, and the other showX methods forward to show.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts from any thread. context is set to the application in AppApplication.onCreate.
 * A new toast replaces the one still showing.
 */
public class ToastUtils {
    @SuppressLint("StaticFieldLeak")
    public static Context context;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Only showNow touches this, and showNow always runs on the main thread, so no lock is needed.
     */
    private static Toast current;

    public static void show(CharSequence text) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // Toasts are made on the main looper; other threads post the call to MAIN, so it runs
        // later in queue order.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            MAIN.post(() -> showNow(text));
        }
    }

    private static void showNow(CharSequence text) {
        if (current != null) {
            current.cancel();
        }
        // Prefers the application context so the toast holds no activity, and falls back to
        // context when that returns null.
        current = Toast.makeText(context.getApplicationContext() != null ? context.getApplicationContext() : context, text, Toast.LENGTH_SHORT);
        current.show();
    }

    public static void show(@StringRes int resId) {
        if (context != null) {
            show(context.getString(resId));
        }
    }

    public static void show(@StringRes int resId, Object... args) {
        if (context != null) {
            show(context.getString(resId, args));
        }
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(@StringRes int resId) {
        show(resId);
    }

    /** The string resource is formatted with args, e.g. a limit such as "at most %d". */
    public static void showToast(@StringRes int resId, Object... args) {
        show(resId, args);
    }

    public static void showResToast(@StringRes int resId) {
        show(resId);
    }

    public static void showToastRes(@StringRes int resId) {
        show(resId);
    }

    public static void showTextToast(CharSequence text) {
        show(text);
    }

    public static void showToastText(CharSequence text) {
        show(text);
    }

    public static void showText(CharSequence text) {
        show(text);
    }
}
