package com.pelrotia.zhiqiu.widget.record;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.pelrotia.zhiqiu.ui.record.GradientCircleDrawable;
import com.pelrotia.zhiqiu.ui.record.RecordTouchHelper;

/**
 * Round record button drawn by a GradientCircleDrawable. progressAnimator (owned by the camera
 * screen) slides the gradient round the ring; animator shrinks the ring into the recording state
 * and back. Taps and long presses go through a RecordTouchHelper to the RecordListener.
 */
public class VideoAdvancedRecordButton extends View implements ValueAnimator.AnimatorUpdateListener {

    public GradientCircleDrawable circleDrawable;
    public int normalColor = 0xFFFFFFFF;
    /**
     * Endless gradient animation (0..1), see onAnimationUpdate.
     */
    public ValueAnimator progressAnimator;
    /**
     * Grow / shrink animation of the ring between normal and recording state.
     */
    public ValueAnimator animator;
    public RecordListener recordListener;
    public final RecordTouchHelper touchHelper = new RecordTouchHelper();
    public boolean recording;

    public VideoAdvancedRecordButton(Context context) {
        this(context, null);
    }

    public VideoAdvancedRecordButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoAdvancedRecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        circleDrawable = new GradientCircleDrawable(context, attrs, defStyleAttr, 0);
        circleDrawable.setCallback(this);
        circleDrawable.gradientPaint.setColor(normalColor);
        touchHelper.stopCallback = () -> {
            if (recordListener != null) {
                recordListener.onLongPressEnd();
            }
        };
    }

    public void setCallback(RecordListener listener) {
        this.recordListener = listener;
        touchHelper.listener = listener;
    }

    public void setRecordListener(RecordListener listener) {
        setCallback(listener);
    }

    /**
     * 0 gives a plain ring, from 0.6 up the gradient shows with growing opacity.
     */
    public void setProgress(float progress) {
        circleDrawable.setProgress(progress);
        invalidate();
    }

    /**
     * Builds animator: towards the recording state (ring shrinks to 0.6) when toRecording is true,
     * back to normal otherwise. The caller starts it.
     */
    public void initAnimator(boolean toRecording) {
        this.recording = toRecording;
        float from = circleDrawable.radiusScale;
        float to = toRecording ? 0.6F : 1.0F;
        animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(200L);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(animation -> {
            circleDrawable.radiusScale = (float) animation.getAnimatedValue();
            circleDrawable.invalidateSelf();
        });
    }

    /**
     * Stops a running shrink and animates back to the normal state.
     */
    public void stopRecordAnimation() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        initAnimator(false);
        animator.start();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1.0F : 0.5F);
    }

    /**
     * progressAnimator update: slides the gradient strip by its fraction of gradientLength.
     */
    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        circleDrawable.offsetX = -fraction * circleDrawable.gradientLength;
        circleDrawable.invalidateSelf();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        circleDrawable.setBounds(0, 0, w, h);
    }

    @Override
    protected boolean verifyDrawable(android.graphics.drawable.Drawable who) {
        return who == circleDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        circleDrawable.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (touchHelper.touchArea == null) {
            touchHelper.touchArea = new android.graphics.Rect();
        }
        touchHelper.touchArea.set(0, 0, getWidth(), getHeight());
        return touchHelper.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            animator.cancel();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        touchHelper.handler.removeCallbacks(touchHelper.longPressRunnable);
    }

    /**
     * Long-press notifications passed on by RecordTouchHelper.
     */
    public interface RecordTouchListener {
        default void onLongPressStart() {
        }

        default void onMoveOutside() {
        }

        default void onMoveInside() {
        }
    }

    /**
     * Button events; subclasses override what they handle.
     */
    public static class RecordListener implements RecordTouchHelper.Listener, RecordTouchListener {

        public RecordListener() {
        }

        public void onClick() {
        }

        public void onLongPressEnd() {
        }
    }

    /**
     * Listener that only handles taps.
     */
    public static class SimpleRecordListener extends RecordListener {
    }
}
