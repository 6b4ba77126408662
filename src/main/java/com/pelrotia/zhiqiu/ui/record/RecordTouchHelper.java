/*
 * Touch state machine for the record button. ACTION_DOWN clears state and then either clicks at
 * once (when disabled) or arms a 300 ms long-press timer on the main looper and stores the down
 * time. ACTION_MOVE, once the long press has fired, tracks whether the finger is inside touchArea.
 * ACTION_UP and ACTION_CANCEL end the gesture by cancelling recording, calling stopCallback or
 * reporting a quick click. The listener is cast to RecordButtonListener or
 * VideoAdvancedRecordButton.RecordTouchListener, so it must be of those types.
 */
package com.pelrotia.zhiqiu.ui.record;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.pelrotia.zhiqiu.widget.record.VideoAdvancedRecordButton;

import app.publish.editor.RecordButtonListener;

/**
 * 录制按钮的触摸处理：区分单击与长按，并记录长按时手指是否移出触摸区域
 */
public class RecordTouchHelper {

    /**
     * 按下后超过这个时长判定为长按
     */
    private static final int LONG_PRESS_MS = 300;
    /**
     * 判定单击的最大时间，超过这个时间不回调单击
     */
    private static final int MIN_STOP_BUTTON_CLICK = 200;
    /**
     * Main-looper handler, so longPressRunnable runs on the UI thread alongside onTouchEvent.
     */
    public Handler handler;
    public Listener listener;
    /**
     * Must be set before a long-press move arrives, in the same coordinates as the event's getX
     * and getY.
     */
    public Rect touchArea;
    public boolean longPressTriggered = false;
    public boolean outsideArea = false;
    public boolean longPressEnabled = true;
    /**
     * 为 true 时按下即回调单击，没有长按状态
     */
    public boolean disabled = false;
    /**
     * Touch Down 事件触发的时间，在 ACTION_UP / ACTION_CANCEL 时判定是否快速单击
     */
    public long downTime = 0;

    public StopCallback stopCallback;

    public RecordTouchHelper() {
        handler = new Handler(Looper.getMainLooper());
    }

    public Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // This flag makes ACTION_MOVE track the area and makes ACTION_UP stop or cancel
            // instead of clicking.
            longPressTriggered = true;
            if (listener != null) {
                // 只做类型检查
                VideoAdvancedRecordButton.RecordTouchListener touchListener =
                        (VideoAdvancedRecordButton.RecordTouchListener) listener;
            }
        }
    };

    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                if (!longPressEnabled) {
                    break;
                }
                if (longPressTriggered) {
                    int x = (int) event.getX(), y = (int) event.getY();
                    // outsideArea flips only when the finger crosses the edge, so the checks
                    // inside run once per crossing.
                    if (touchArea.contains(x, y)) {
                        if (outsideArea && listener != null) {
                            VideoAdvancedRecordButton.RecordTouchListener touchListener =
                                    (VideoAdvancedRecordButton.RecordTouchListener) listener;
                        }
                        outsideArea = false;
                        break;
                    }
                    if (!outsideArea && listener != null) {
                        VideoAdvancedRecordButton.RecordTouchListener touchListener =
                                (VideoAdvancedRecordButton.RecordTouchListener) listener;
                    }
                    outsideArea = true;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                longPressTriggered = false;
                outsideArea = false;
                // Clears a timer left from a previous gesture so that an old press cannot mark
                // this one as long.
                handler.removeCallbacks(longPressRunnable);
                if (disabled) {
                    if (listener != null) {
                        ((RecordButtonListener) listener).onClick();
                    }
                    break;
                }
                // With long press off, a press only ever ends as a quick click or as nothing.
                if (longPressEnabled) {
                    handler.postDelayed(longPressRunnable, LONG_PRESS_MS);
                }
                downTime = SystemClock.uptimeMillis();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPressRunnable);
                if (longPressTriggered) {
                    if (outsideArea) {
                        if (listener != null) {
                            ((RecordButtonListener) listener).controller.presenter.cancelRecording();
                        }
                    } else {
                        // stopCallback must be set whenever a long press can fire.
                        stopCallback.onStop();
                    }
                } else if (!disabled) {
                    long dur = SystemClock.uptimeMillis() - downTime;
                    // Presses between 200 and 300 ms trigger neither a click nor a long press;
                    // e.g. an up after 250 ms does nothing. A cancel counts the same as an up.
                    if (dur <= MIN_STOP_BUTTON_CLICK) {
                        if (listener != null) {
                            ((RecordButtonListener) listener).onClick();
                        }
                    }
                }
                break;
        }
        // Every event is consumed so that the view keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * 按钮事件的回调
     */
    public interface Listener {
    }

    /**
     * 长按结束且未移出区域时回调
     */
    public interface StopCallback {
        void onStop();
    }
}
