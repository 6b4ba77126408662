package com.pelrotia.zhiqiu.common.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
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
    /** Track ring width; below 0 the track uses strokeWidth. */
    public float trackStrokeWidth = -1f;
    /** Gradient colours of the progress arc; used when both are set (non-zero). */
    public int progressStartColor;
    public int progressEndColor;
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

    public void setProgressStrokeWidth(float width) {
        this.strokeWidth = width;
        invalidate();
    }

    public void setProgressBackgroundStrokeWidth(float width) {
        this.trackStrokeWidth = width;
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        this.trackColor = color;
        invalidate();
    }

    public void setProgressStartColor(int color) {
        this.progressStartColor = color;
        invalidate();
    }

    public void setProgressEndColor(int color) {
        this.progressEndColor = color;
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
        paint.setStrokeWidth(trackStrokeWidth >= 0 ? trackStrokeWidth : strokeWidth);
        paint.setColor(trackColor);
        canvas.drawOval(oval, paint);
        paint.setStrokeWidth(strokeWidth);
        float sweep = 360f * progress / max;
        paint.setColor(progressColor);
        if (progressStartColor != 0 && progressEndColor != 0) {
            // The gradient runs clockwise from 12 o'clock, like the arc.
            Shader shader = new SweepGradient(oval.centerX(), oval.centerY(),
                    new int[]{progressStartColor, progressEndColor}, new float[]{0f, 1f});
            android.graphics.Matrix m = new android.graphics.Matrix();
            m.setRotate(-90, oval.centerX(), oval.centerY());
            shader.setLocalMatrix(m);
            paint.setShader(shader);
        }
        canvas.drawArc(oval, -90, sweep, false, paint);
        paint.setShader(null);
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
