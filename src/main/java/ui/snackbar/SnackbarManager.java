/*
 * Tracks which snackbar is current and which is queued next. Each is a record with a weak callback
 * reference and a duration. Timeouts are main-looper handler messages whose token is the record.
 * When one fires while its record is still current or next, the record's callback gets
 * onDismissed(2). The handler, dismiss and restoreTimeout work under mLock, and the swipe listener
 * takes it too before reading the records.
 */
package ui.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SnackbarManager {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static SnackbarManager instance;
    public final Object mLock = new Object();
    public final Handler mHandler =
            new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message message) {
                    // what 0 is a timeout. The record is rechecked under the lock because current
                    // or next may have changed since the message was posted.
                    switch (message.what) {
                        case 0:
                            SnackbarRecord snackbarRecord = (SnackbarRecord) message.obj;
                            synchronized (mLock) {
                                if (currentSnackbar == snackbarRecord || nextSnackbar == snackbarRecord) {
                                    dispatchDismiss(snackbarRecord, 2);
                                }
                            }
                            return true;
                        default:
                            return false;
                    }
                }
            });

    /**
     * Record on screen. Null when nothing is shown or after showNext finds its callback collected.
     */
    public SnackbarRecord currentSnackbar;

    /**
     * Queued record. showNext moves it into currentSnackbar and clears this field.
     */
    public SnackbarRecord nextSnackbar;

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /**
     * Returns false without any call when the callback has been garbage collected.
     */
    public final boolean dispatchDismiss(SnackbarRecord record, int event) {
        Callback callback = record.callbackRef.get();
        if (callback != null) {
            callback.onDismissed(event);
            return true;
        }
        return false;
    }

    /**
     * Removes only the pending timeout messages tokened by the current record and tells no
     * callback. The swipe listener uses this to pause the timeout while dragging.
     */
    public void dismiss(Callback callback) {
        synchronized (mLock) {
            if (isCurrent(callback)) {
                mHandler.removeCallbacksAndMessages(currentSnackbar);
            }
        }
    }

    /**
     * Identity check against the weakly held callback. A null callback or a collected reference
     * never matches.
     */
    public final boolean isCurrent(Callback callback) {
        SnackbarRecord snackbarRecord = this.currentSnackbar;
        return snackbarRecord != null && callback != null && snackbarRecord.callbackRef.get() == callback;
    }

    public final boolean isNext(Callback callback) {
        SnackbarRecord snackbarRecord = this.nextSnackbar;
        return snackbarRecord != null && callback != null && snackbarRecord.callbackRef.get() == callback;
    }

    /**
     * Reschedules only for the current record. A next or unknown callback is ignored.
     */
    public void restoreTimeout(Callback callback) {
        synchronized (mLock) {
            if (isCurrent(callback)) {
                scheduleTimeout(this.currentSnackbar);
            }
        }
    }

    /**
     * -2 schedules nothing. A positive duration is used as milliseconds (4000 gives 4000 ms). -1
     * gives 1500 ms. 0 and any other negative give 2750 ms. The earlier timeout is removed first,
     * so only one is pending per record.
     */
    public final void scheduleTimeout(SnackbarRecord snackbarRecord) {
        if (snackbarRecord.duration != -2) {
            int i = 2750;
            if (snackbarRecord.duration > 0) {
                i = snackbarRecord.duration;
            } else if (snackbarRecord.duration == -1) {
                i = 1500;
            }
            this.mHandler.removeCallbacksAndMessages(snackbarRecord);
            this.mHandler.sendMessageDelayed(Message.obtain(this.mHandler, 0, snackbarRecord), i);
        }
    }

    /**
     * Promotes next to current and shows it. If the callback is gone, current is cleared instead,
     * so no dead record stays current.
     */
    public final void showNext() {
        if (this.nextSnackbar != null) {
            this.currentSnackbar = this.nextSnackbar;
            this.nextSnackbar = null;
            Callback callback = this.currentSnackbar.callbackRef.get();
            if (callback != null) {
                callback.show();
            } else {
                this.currentSnackbar = null;
            }
        }
    }

    public interface Callback {
        void onDismissed(int event);

        void show();
    }

    public static class SnackbarRecord {
        /**
         * Weak, so a record does not keep its snackbar callback alive.
         */
        public final WeakReference<Callback> callbackRef;
        public int duration;

        public SnackbarRecord(int duration2, Callback callback) {
            this.callbackRef = new WeakReference<>(callback);
            this.duration = duration2;
        }

    }
}
