/*
 * A Toaster that shows a single platform Toast centered on screen. On Android 9 and above, or when
 * forceReshow is set, each call rebuilds the Toast before showing it. A short duration is raised
 * to long for text over nine characters.
 */
package app.toast;

import android.os.Build;
import android.view.Gravity;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

public class SystemToast extends Toaster {

    static public SystemToast create() {
        SystemToast me = new SystemToast();
        me.initToast();
        return me;
    }

    @Override
    public void initToast() {
        toast = Toast.makeText(appContext, "", Toast.LENGTH_SHORT);
        // Centers the toast. It starts with empty text and short duration until showToast sets
        // both.
        toast.setGravity(Gravity.CENTER, -1, 0);
    }

    @Override
    public void showToast(CharSequence msg, boolean forceReshow, int duration) {
        // 强制重建或 Android 9 及以上时重新创建 Toast
        if (forceReshow || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            initToast();
        }

        toast.setText(msg);
        // Example: "Hello world" has 11 characters, so a LENGTH_SHORT request shows as
        // LENGTH_LONG. An explicit LENGTH_LONG, or text of nine characters or fewer, keeps the
        // requested duration.
        if (msg != null && msg.length() > 9 && duration == Toast.LENGTH_SHORT) {
            toast.setDuration(Toast.LENGTH_LONG);
        } else {
            toast.setDuration(duration);
        }
        toast.show();
        VdsAgent.showToast(toast);
    }
}
