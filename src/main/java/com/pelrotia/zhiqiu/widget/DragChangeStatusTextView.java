/*
 * Turns a press-and-drag on a text view into a voice recording, driven by the four-value
 * RecordStatus. ACTION_DOWN runs c(), which passes through an AspectJ permission check for
 * recording audio and writing storage. startRecording then asks the host presenter to record and
 * moves to RECORD. Dragging above the view's top edge moves to WILL_CANCEL and shows a cancel
 * hint, and moving back below calls startRecording again. ACTION_UP cancels, reports a too-short
 * recording or reports the finished one, and ACTION_CANCEL cancels. The listener is always cast to
 * ChatBottomPanel.AudioRecordListener, so any other implementation throws ClassCastException.
 */
package com.pelrotia.zhiqiu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelrotia.zhiqiu.business.im.mvp.presenter.IMChatBottomPresenter;

import app.main.module.business.im.chat.panel.ChatBottomPanel;
import app.aspect.PermissionRequired;
import app.aspect.PermissionsAspect;
import app.main.module.common.listener.RecordStateView;
import app.ui.StartVoiceRecordTask;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DragChangeStatusTextView extends AppCompatTextView {

    /**
     * Holds c()'s own PermissionRequired annotation, read by reflection on the first press. It is
     * static, so every instance shares the one cached value.
     */
    public static Annotation permissionAnnotation;
    /**
     * Built once in the static block and wrapped into a fresh runtime join point on every press in
     * c().
     */
    public static final JoinPoint.StaticPart startStatusJoinPoint;

    /**
     * Starts at NONE and goes back to NONE after a finish, a too-short report or a cancel.
     */
    public RecordStatus recordStatus = RecordStatus.NONE;
    /**
     * Epoch milliseconds that isRecentlyTouched measures its 1000 ms window from.
     */
    public long lastTouchTime = 0;
    /**
     * Passed unchanged to the presenter and to every listener callback.
     */
    public String recordId;
    /**
     * Set to a new array on each ACTION_MOVE and read on ACTION_UP. It stays null until the first
     * move, so a release with no move in between never takes the cancel branch.
     */
    public int[] locationInWindow;
    public RecordListener listener;
    /**
     * While true, every start, will-cancel, finish and cancel guard fails.
     */
    public boolean autoSendAudio;

    static {
        // Registers the source name and class. makeMethodSig describes the handleStartStatus
        // method, which is the signature the aspect is given.
        Factory factory = new Factory("DragChangeStatusTextView.java", DragChangeStatusTextView.class);
        startStatusJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "handleStartStatus", "com.pelrotia.zhiqiu.widget.DragChangeStatusTextView", "", "", "", "void"),
                90);
    }

    public enum RecordStatus {
        /**
         * 未开始录音
         */
        NONE,
        /**
         * 按下录音按钮
         */
        START,
        /**
         * 录音中
         */
        RECORD,
        /**
         * 滑动到取消录音区域
         */
        WILL_CANCEL
    }

    /**
     * 录音事件回调
     */
    public interface RecordListener {
    }

    public DragChangeStatusTextView(Context context) {
        super(context);
    }

    public DragChangeStatusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragChangeStatusTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction keeps the pointer-index bits, so secondary-pointer events match no case and
        // only come back as true.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // With the permissions granted, c() moves NONE to START; startRecording then
                // records. Without them recordStatus stays NONE and nothing records.
                c();
                startRecording();
                break;

            case MotionEvent.ACTION_MOVE: {
                // The finger's raw Y is compared with the view's top taken from
                // getLocationInWindow.
                float rawY = event.getRawY();
                locationInWindow = new int[2];
                getLocationInWindow(locationInWindow);
                // For example, a top at 1500 and a finger at 1420 means 1420 < 1500, so the finger
                // is above the view and the will-cancel branch runs.
                if (rawY < locationInWindow[1]) {
                    // 手指移出控件上方，进入即将取消状态
                    if (recordStatus == RecordStatus.RECORD && listener != null && !(getAlpha() < 1.0) && !autoSendAudio) {
                        // recordStateView on the host may be null, hence the check before showing
                        // the hint.
                        RecordStateView stateView = ((ChatBottomPanel.AudioRecordListener) listener).host.recordStateView;
                        if (stateView != null) {
                            stateView.showWillCancel();
                        }
                        recordStatus = RecordStatus.WILL_CANCEL;
                    }
                } else {
                    // From WILL_CANCEL this issues a new start request and returns to RECORD. From
                    // RECORD or NONE, startRecording changes nothing, so repeated moves do not
                    // restart.
                    startRecording();
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                float rawY = event.getRawY();
                int[] location = locationInWindow;
                // Uses the location from the last move. Releasing above the top hands over to
                // cancelRecording, which only stops the recording in WILL_CANCEL.
                if (location != null && rawY < location[1]) {
                    cancelRecording();
                } else if (isRecentlyTouched()) {
                    if (listener != null) {
                        ((ChatBottomPanel.AudioRecordListener) listener).onRecordTooShort(recordId);
                    }
                    recordStatus = RecordStatus.NONE;
                } else if (recordStatus == RecordStatus.RECORD && listener != null && !(getAlpha() < 1.0) && !autoSendAudio) {
                    ((ChatBottomPanel.AudioRecordListener) listener).onRecordFinish(recordId);
                    recordStatus = RecordStatus.NONE;
                }
                break;
            }

            // A gesture taken away by the system goes down the same path as a release above the
            // view.
            case MotionEvent.ACTION_CANCEL:
                cancelRecording();
                break;
        }
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

    /**
     * 按下时的处理，经 AspectJ 织入权限检查后执行；按名称 "c" 反射读取注解
     */
    @PermissionRequired({"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public final void c() {
        try {
            // Wraps the static part with this view as both the executing object and the target.
            JoinPoint joinPoint = Factory.makeJP(startStatusJoinPoint, this, this);
            PermissionsAspect aspect = PermissionsAspect.aspectOf();
            Object[] state = {this, joinPoint};
            // StartVoiceRecordTask carries this view and the join point as the closure the aspect
            // proceeds into.
            ProceedingJoinPoint proceedingJoinPoint = new StartVoiceRecordTask(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = permissionAnnotation;
            // The lookup by the literal name "c" ties the cache to this method's name. Renaming
            // the method throws NoSuchMethodException, which is rethrown.
            if (annotation == null) {
                annotation = DragChangeStatusTextView.class.getDeclaredMethod("c").getAnnotation(PermissionRequired.class);
                permissionAnnotation = annotation;
            }
            // The aspect decides whether to proceed into the wrapped press handling.
            aspect.checkPermission(proceedingJoinPoint, (PermissionRequired) annotation);
        } catch (Throwable throwable) {
            // Rethrows checked and unchecked throwables unchanged, without declaring them.
            throw sneakyThrow(throwable);
        }
    }

    public final void startRecording() {
        RecordStatus recordStatus = this.recordStatus;
        // Acts only from START or WILL_CANCEL.
        if ((recordStatus == RecordStatus.START || recordStatus == RecordStatus.WILL_CANCEL)
                && listener != null && !(getAlpha() < 1.0) && !autoSendAudio) {
            // Local copy captured by the result lambda, so the callback reports the id that was
            // current when recording began.
            String recordId = this.recordId;
            ChatBottomPanel.AudioRecordListener recordListener = (ChatBottomPanel.AudioRecordListener) listener;
            RecordStateView stateView = recordListener.host.recordStateView;
            if (stateView != null) {
                stateView.updateStatus(RecordStatus.RECORD);
            }
            ((IMChatBottomPresenter) recordListener.host.presenter).startRecordingAudio(recordId,
                    result -> recordListener.onRecordResult(recordId, result));
            // Set after the start request is issued. The result callback may arrive later.
            this.recordStatus = RecordStatus.RECORD;
        }
    }

    public final void cancelRecording() {
        // Runs before any status check, so a too-short report can happen from any status.
        if (isRecentlyTouched()) {
            if (listener != null) {
                ((ChatBottomPanel.AudioRecordListener) listener).onRecordTooShort(recordId);
            }
            recordStatus = RecordStatus.NONE;
            return;
        }

        // From any status other than WILL_CANCEL, apart from the too-short path above, this method
        // changes nothing.
        if (recordStatus == RecordStatus.WILL_CANCEL && listener != null && !(getAlpha() < 1.0) && !autoSendAudio) {
            String recordId = this.recordId;
            ChatBottomPanel.AudioRecordListener recordListener = (ChatBottomPanel.AudioRecordListener) listener;
            ((IMChatBottomPresenter) recordListener.host.presenter).stopRecordAudio(true, recordId);
            RecordStateView stateView = recordListener.host.recordStateView;
            if (stateView != null) {
                stateView.complete();
            }
            recordStatus = RecordStatus.NONE;
        }
    }

    public final boolean isRecentlyTouched() {
        // Example: with lastTouchTime 10000, a clock of 10800 gives 800 < 1000, which is true; at
        // 11000 it is false.
        return System.currentTimeMillis() - lastTouchTime < 1000L;
    }

    public void setAutoSendAudio(boolean autoSendAudio) {
        this.autoSendAudio = autoSendAudio;
    }

    /**
     * The cast to T is erased, so a checked throwable escapes undeclared. The RuntimeException
     * return type lets callers write `throw sneakyThrow(...)`.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
