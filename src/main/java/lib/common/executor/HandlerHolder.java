/*
 * Lazily creates one Handler on the main looper and shares it.
 */
package lib.common.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * One shared main-thread Handler.
 */
public class HandlerHolder {

    private static volatile Handler handler;

    public static Handler getHandler() {
        // Double-checked: volatile makes the unlocked check safe, and the locked check creates
        // exactly one.
        if (handler == null) {
            synchronized (HandlerHolder.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }
}
