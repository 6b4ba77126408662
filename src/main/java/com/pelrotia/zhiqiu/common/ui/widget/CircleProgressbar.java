package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring-shaped progress bar: a track circle and a progress arc from 12 o'clock, clockwise, with an
 * optional thumb dot at the arc's end.
 */
public class CircleProgressbar extends View {
    public int max = 100;
    public int progress;
    public boolean showThumb;
    public float strokeWidth;
    public int trackColor = 0x33FFFFFF;
    public int progressColor = 0xFFFF63A0;
    public int thumbColor = 0xFFFFFFFF;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressbar(Context context) {
        this(context, null);
    }

    public CircleProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeWidth = 6 * getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        this.max = Math.max(1, max);
        if (progress > this.max) {
            progress = this.max;
        }
        invalidate();
    }

    public synchronized int getProgress() {
        return progress;
    }

    public synchronized void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public void setShowThumb(boolean showThumb) {
        this.showThumb = showThumb;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = strokeWidth / 2f + (showThumb ? strokeWidth / 2f : 0);
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(trackColor);
        canvas.drawOval(oval, paint);
        float sweep = 360f * progress / max;
        paint.setColor(progressColor);
        canvas.drawArc(oval, -90, sweep, false, paint);
        if (showThumb) {
            double angle = Math.toRadians(sweep - 90);
            float cx = (float) (oval.centerX() + oval.width() / 2 * Math.cos(angle));
            float cy = (float) (oval.centerY() + oval.height() / 2 * Math.sin(angle));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(thumbColor);
            canvas.drawCircle(cx, cy, strokeWidth, paint);
        }
    }
}
