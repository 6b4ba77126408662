package com.pelrotia.zhiqiu.widget.record;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * Progress bar of a segmented video recording: each recorded segment is a coloured stretch,
 * segments are separated by a white dot, and the last segment turns red while it is selected for
 * deletion. The recorder drives it through segments, currentSegment and progressAnimator, which
 * runs from the recorded total to maxDuration in real time while a segment records.
 */
public class MomentRecordProgressView extends View {

    public long maxDuration = 60 * 1000L;
    public ArrayList<Segment> segments = new ArrayList<>();
    public Segment currentSegment;
    public ValueAnimator progressAnimator;
    public ProgressListener listener;

    public final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint segmentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Closes the recording segment when the animator reaches maxDuration (or is cancelled).
     */
    public Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            Segment segment = currentSegment;
            if (segment != null && segment.recording) {
                segment.endTime = SystemClock.uptimeMillis();
                segment.recording = false;
            }
            currentSegment = null;
            invalidate();
            notifyProgress(getRecordDuration());
        }
    };

    public MomentRecordProgressView(Context context) {
        this(context, null);
    }

    public MomentRecordProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MomentRecordProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundPaint.setColor(0x33FFFFFF);
        segmentPaint.setColor(0xFFFFD52E);
        selectedPaint.setColor(0xFFF74D40);
        dotPaint.setColor(0xFFFFFFFF);
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
        invalidate();
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public int getCount() {
        return segments == null ? 0 : segments.size();
    }

    /**
     * Sum of all segment durations in ms, the recording one counted up to now.
     */
    public long getRecordDuration() {
        long total = 0;
        if (segments != null) {
            for (Segment segment : segments) {
                total += segment.getDuration();
            }
        }
        return total;
    }

    /**
     * Update listener of progressAnimator: redraws and reports the recorded total.
     */
    public void onProgressUpdate(ValueAnimator animation) {
        invalidate();
        notifyProgress(getRecordDuration());
    }

    public final void notifyProgress(long duration) {
        if (listener != null) {
            listener.onProgressChanged(Math.min(duration, maxDuration));
        }
    }

    /**
     * Marks the last segment for deletion (first tap of undo).
     */
    public void selectLast() {
        if (getCount() == 0) {
            return;
        }
        segments.get(segments.size() - 1).selected = true;
        invalidate();
    }

    /**
     * Removes the last segment (second tap of undo). A recording segment is not removed.
     */
    public void deleteLast() {
        if (getCount() == 0) {
            return;
        }
        Segment last = segments.get(segments.size() - 1);
        if (last.recording) {
            return;
        }
        segments.remove(segments.size() - 1);
        invalidate();
        notifyProgress(getRecordDuration());
    }

    /**
     * Undo step: drops the last segment with its dot.
     */
    public void unDoActionDeleteVideoDot() {
        deleteLast();
    }

    /**
     * Redo step: clears a pending selection so every remaining segment is drawn normally again.
     */
    public void redoActionAddVideoDot() {
        if (segments != null) {
            for (Segment segment : segments) {
                segment.selected = false;
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float left = getPaddingLeft();
        canvas.drawRect(left, top, left + width, bottom, backgroundPaint);
        if (segments == null || segments.isEmpty() || maxDuration <= 0) {
            return;
        }
        float x = left;
        float dotRadius = (bottom - top) / 2F;
        for (Segment segment : segments) {
            float segmentWidth = width * Math.min(1F, segment.getDuration() / (float) maxDuration);
            float end = Math.min(left + width, x + segmentWidth);
            canvas.drawRect(x, top, end, bottom, segment.selected ? selectedPaint : segmentPaint);
            x = end;
            if (!segment.recording) {
                canvas.drawCircle(x, (top + bottom) / 2F, dotRadius, dotPaint);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    public interface ProgressListener {
        void onProgressChanged(long duration);
    }

    /**
     * One recorded stretch. endTime is set when recording stops; speed scales the real time.
     */
    public class Segment {
        public long startTime;
        public long endTime;
        public boolean recording;
        public boolean selected;
        public float speed = 1.0F;

        /**
         * Copies times and speed of from when given.
         */
        public Segment(Segment from) {
            if (from != null) {
                startTime = from.startTime;
                endTime = from.endTime;
                speed = from.speed;
            }
        }

        public long getDuration() {
            long end = recording ? SystemClock.uptimeMillis() : endTime;
            long duration = Math.max(0, end - startTime);
            return speed > 0 ? (long) (duration / speed) : duration;
        }
    }
}
