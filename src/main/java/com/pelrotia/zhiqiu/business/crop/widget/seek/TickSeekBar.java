/*
 * Holds progress in value units between min and max. xOf and valueOf convert between values and x
 * pixels on a track inset by thumbRadius from the padding, and both onDraw and touch handling use
 * them. A touch down cancels any snap, takes the gesture from the parent and starts tracking. Down
 * and each move call moveTo, which records previousProgress, clamps, and notifies with fromUser
 * true. Up or cancel releases the parent and may start a snap animation before onStopTrackingTouch
 * runs. setProgress notifies with fromUser false, and a notification fires only when the value
 * actually changed.
 */
package com.pelrotia.zhiqiu.business.crop.widget.seek;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import crop.seek.TickAnimationUpdater;

/**
 * Horizontal seek bar from min to max (0..100 by default) with tick marks. Released close to a
 * tick, the thumb slides onto it (TickAnimationUpdater). Every change of progress is reported to
 * the OnSeekChangeListener.
 */
public class TickSeekBar extends View {

    public float min = 0F;
    public float max = 100F;
    /**
     * Always kept within min..max by setProgressValue.
     */
    public float progress = 0F;
    /**
     * This is the value before the latest change. notifyProgressChanged compares against it to
     * skip no-op updates.
     */
    public float previousProgress = 0F;
    /**
     * Tick positions in progress units, e.g. {0, 50, 100} for three ticks.
     */
    public float[] tickPositions;
    /**
     * A release closer than this (in progress units) to a tick snaps onto it.
     */
    public float snapDistance = 4F;
    public boolean isTouching;
    /**
     * Only one snap runs at a time. Touch down, setProgress and detaching all cancel it.
     */
    public ValueAnimator snapAnimator;
    public OnSeekChangeListener seekChangeListener;

    public Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Sizes are in pixels, converted from dp in the constructor.
     */
    public float trackHeight;
    public float thumbRadius;
    public float tickRadius;

    public TickSeekBar(Context context) {
        this(context, null);
    }

    public TickSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Example: at density 3 the track is 6 px high, the thumb radius 24 px and the tick radius
        // 9 px.
        float density = getResources().getDisplayMetrics().density;
        trackHeight = 2 * density;
        thumbRadius = 8 * density;
        tickRadius = 3 * density;
        trackPaint.setColor(0x66FFFFFF);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setStrokeWidth(trackHeight);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(trackHeight);
        tickPaint.setColor(Color.WHITE);
        thumbPaint.setColor(Color.WHITE);
        // Three ticks by default, at min, the middle and max.
        setTickCount(3);
    }

    /**
     * Spreads count ticks evenly from min to max; fewer than 2 removes the ticks.
     */
    public void setTickCount(int count) {
        if (count < 2) {
            tickPositions = new float[0];
        } else {
            tickPositions = new float[count];
            for (int i = 0; i < count; i++) {
                // Example: min 0, max 100 and count 3 give 0, 50 and 100. The product is a float,
                // so the division is not truncated.
                tickPositions[i] = min + (max - min) * i / (count - 1);
            }
        }
        invalidate();
    }

    public void setRange(float min, float max) {
        this.min = min;
        // A max below min is raised to min, which leaves a zero range. xOf then places every value
        // at trackLeft.
        this.max = Math.max(min, max);
        // The current progress is clamped to the new range without notifying.
        setProgressValue(progress);
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Sets the progress from code: cancels a running snap and notifies with fromUser = false.
     */
    public void setProgress(float progress) {
        // A value set from code wins over a snap still in flight.
        if (snapAnimator != null && snapAnimator.isRunning()) {
            snapAnimator.cancel();
        }
        // previousProgress is recorded before the store, so the listener below fires only if the
        // clamped value differs.
        previousProgress = this.progress;
        setProgressValue(progress);
        notifyProgressChanged(this, false);
        invalidate();
    }

    /**
     * Stores the value clamped to min..max without notifying.
     */
    public void setProgressValue(float value) {
        // Example: 120 with a range of 0..100 stores 100, and -5 stores 0.
        progress = Math.max(min, Math.min(max, value));
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.seekChangeListener = listener;
    }

    /**
     * Reports the current progress when it differs from previousProgress.
     */
    public static void notifyProgressChanged(TickSeekBar seekBar, boolean fromUser) {
        // The comparison is exact float equality. Setting the same value again, or dragging within
        // the clamped end, reports nothing.
        if (seekBar.seekChangeListener != null && seekBar.progress != seekBar.previousProgress) {
            seekBar.seekChangeListener.onSeeking(seekBar, seekBar.progress, fromUser);
        }
    }

    /**
     * The track is inset by the thumb radius, so the thumb is never clipped at either end.
     */
    public float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    public float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    public float xOf(float value) {
        float range = max - min;
        // A zero or negative range maps every value to the left end instead of dividing by zero.
        float fraction = range <= 0 ? 0 : (value - min) / range;
        return trackLeft() + (trackRight() - trackLeft()) * fraction;
    }

    public float valueOf(float x) {
        float width = trackRight() - trackLeft();
        // Example: no padding, thumbRadius 24 and width 1000 give a track from 24 to 976, so x =
        // 500 gives 476 / 952 = 0.5, which is 50 on a 0..100 range. Touches past either end clamp
        // to min or max.
        float fraction = width <= 0 ? 0 : (x - trackLeft()) / width;
        fraction = Math.max(0F, Math.min(1F, fraction));
        return min + (max - min) * fraction;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired height is the thumb diameter plus the vertical padding. resolveSize still
        // honours an exact or at-most height from the parent.
        int desiredHeight = (int) (thumbRadius * 2 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This is the vertical centre of the content area, shared by the track, the ticks and the
        // thumb.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2F;
        float left = trackLeft();
        float right = trackRight();
        float thumbX = xOf(progress);
        canvas.drawLine(left, cy, right, cy, trackPaint);
        canvas.drawLine(left, cy, thumbX, cy, progressPaint);
        if (tickPositions != null) {
            for (float tick : tickPositions) {
                canvas.drawCircle(xOf(tick), cy, tickRadius, tickPaint);
            }
        }
        canvas.drawCircle(thumbX, cy, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar consumes no touches, so they pass to views beneath it.
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new finger stops a running snap so it does not fight the drag.
                if (snapAnimator != null && snapAnimator.isRunning()) {
                    snapAnimator.cancel();
                }
                isTouching = true;
                // This keeps a scrolling parent from taking over the horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (seekChangeListener != null) {
                    seekChangeListener.onStartTrackingTouch(this);
                }
                // The thumb jumps to the touch point right away, not only on the first move.
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isTouching = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                // The snap is started before onStopTrackingTouch is called.
                snapToNearestTick();
                if (seekChangeListener != null) {
                    seekChangeListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public void moveTo(float x) {
        previousProgress = progress;
        setProgressValue(valueOf(x));
        notifyProgressChanged(this, true);
    }

    /**
     * Slides the thumb onto the closest tick when it lies within snapDistance.
     */
    public void snapToNearestTick() {
        if (tickPositions == null || tickPositions.length == 0) {
            return;
        }
        // This finds the closest tick. Because the test is a strict less-than, a tie goes to the
        // earlier tick.
        int index = -1;
        float best = Float.MAX_VALUE;
        for (int i = 0; i < tickPositions.length; i++) {
            float distance = Math.abs(progress - tickPositions[i]);
            if (distance < best) {
                best = distance;
                index = i;
            }
        }
        // Example: ticks {0, 50, 100} with progress 48 give a best distance of 2 at index 1, which
        // is within 4, so it snaps. Progress 45 gives 5, which is too far. A best of 0 is already
        // on the tick.
        if (index < 0 || best == 0F || best > snapDistance) {
            return;
        }
        // The animator covers the distance to the tick. The updater is given the starting progress
        // and the tick index.
        snapAnimator = ValueAnimator.ofFloat(0F, best);
        snapAnimator.setDuration(150L);
        snapAnimator.setInterpolator(new DecelerateInterpolator());
        snapAnimator.addUpdateListener(new TickAnimationUpdater(this, progress, index));
        snapAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops further updates to a view that is no longer attached.
        if (snapAnimator != null) {
            snapAnimator.cancel();
        }
    }

    /**
     * Receives progress changes; onSeeking runs for every change, from touch (fromUser) or code.
     */
    public interface OnSeekChangeListener {
        void onSeeking(TickSeekBar seekBar, float progress, boolean fromUser);

        void onStartTrackingTouch(TickSeekBar seekBar);

        void onStopTrackingTouch(TickSeekBar seekBar);
    }
}
