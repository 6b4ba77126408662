/*
 * Static entry points for showing toasts through one lazily created SystemToast held in instance.
 * appContext must be set before any Toaster is constructed. show() does nothing unless AppContext
 * reports enabled. On the main thread it shows directly; otherwise it posts a SHOW_0 message to a
 * handler bound to the main looper, which shows the text there. showWithDuration and the SHOW_1
 * message show with a given duration, then write the toast's earlier duration back. Subclasses
 * supply initToast and showToast, and the constructor calls initToast.
 */
package app.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import app.common.util.AppContext;
import app.log.Logger;

/**
 * Toast
 */
public abstract class Toaster {

    public Toast toast = null;

    public static Context appContext = null;

    public static Toaster instance = null;

    public Toaster() {
        // Construction fails before initToast runs if appContext is still null, so subclasses can
        // rely on it inside initToast.
        if (appContext == null) {
            throw new RuntimeException("Showner not been activated. You must call 'doEnable(Context c)' method before");
        }
        initToast();
    }

    static public void showWithDuration(CharSequence msg, int duration) {
        // Null or empty text returns before any toast is created. show() has no such check.
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        try {
            if (instance == null) {
                instance = SystemToast.create();
            }
            // The duration is read before showing and written back after, so the duration
            // requested for this call does not stay on the shared toast.
            int oldd = instance.toast.getDuration();
            instance.showToast(msg, false, duration);
            // save
            instance.toast.setDuration(oldd);
        } catch (Throwable e) {
            // Any failure, including the constructor's missing-context exception, is logged and
            // swallowed rather than thrown to the caller.
            Logger.getInstance().printError(e);
        }
    }

    static public void show(CharSequence msg) {
        if (!AppContext.isEnabled()) {
            return;
        }
        // Toast calls are made only on the main thread; from other threads the text travels in
        // message.obj.
        if (AppContext.isMainThread()) {
            if (instance == null) {
                instance = SystemToast.create();
            }
            instance.showToast(msg, false, Toast.LENGTH_SHORT);
        } else {
            Message message = new Message();
            message.what = SHOW_0;
            message.obj = msg;
            handler.sendMessage(message);
        }
    }

    /**
     * Message codes for handler. SHOW_NEW_DATA_DURATION and SHOW_1 carry the duration in arg1.
     */
    private static final int SHOW_NEW_DATA_DURATION = 1365;

    private static final int SHOW_0 = 1366;

    private static final int SHOW_1 = 1367;

    // workThread open this handler
    static public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // SHOW_NEW_DATA_DURATION goes through showWithDuration, with its empty check and
            // catch. SHOW_1 does the same save-and-restore inline, without either.
            switch (msg.what) {
                case SHOW_NEW_DATA_DURATION:
                    showWithDuration((CharSequence) msg.obj, msg.arg1);

                    break;
                case SHOW_0:
                    CharSequence shortText = (CharSequence) msg.obj;

                    if (instance == null) {
                        instance = SystemToast.create();
                    }
                    instance.showToast(shortText, false, Toast.LENGTH_SHORT);
                    break;
                case SHOW_1:
                    CharSequence timedText = (CharSequence) msg.obj;

                    int duration = msg.arg1;

                    if (instance == null) {
                        instance = SystemToast.create();
                    }
                    // save
                    int oldTime = instance.toast.getDuration();
                    instance.showToast(timedText, false, duration);
                    instance.toast.setDuration(oldTime);

                    break;
                default:
                    break;
            }

        }

    };

    public abstract void initToast();

    public abstract void showToast(CharSequence msg, boolean forceReshow, int duration);


}
