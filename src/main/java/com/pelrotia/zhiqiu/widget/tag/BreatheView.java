/*
 * Animates a centred circle between two radii and two colours without an animator. breatheTask
 * reads elapsed uptime, derives fraction and redraws, then reposts itself about every 16 ms on the
 * main-thread handler while the view is attached. onDraw turns fraction into a radius and colour.
 * Attach and detach pause and resume the loop: detaching removes the pending task, and a run that
 * finds the view detached sets resumeOnAttach so the next attach reposts it.
 */
package com.pelrotia.zhiqiu.widget.tag;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Dot that "breathes": its radius and colour swing between min/max and start/end over duration
 * ms. Post {@link #breatheTask} on {@link #handler} to start; remove it to stop.
 */
public class BreatheView extends View {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public long duration = 1000L;
    public float minRadius = 6;
    public float maxRadius = 8;
    public int startColor = 0xFF000000;
    public int endColor = 0x66000000;
    /**
     * Zero means not started; the first run stamps it. Nothing here resets it, so a restarted loop
     * keeps the old phase.
     */
    public long startTime;
    public float fraction;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private boolean resumeOnAttach;

    public final Runnable breatheTask = new Runnable() {
        @Override
        public void run() {
            if (startTime == 0) {
                startTime = SystemClock.uptimeMillis();
            }
            // Folding onto 2 * duration makes one full in-and-out cycle; duration must stay
            // positive, since a zero makes the modulo throw ArithmeticException.
            long elapsed = (SystemClock.uptimeMillis() - startTime) % (duration * 2);
            // 0 -> 1 over the first duration, back to 0 over the second.
            fraction = elapsed < duration ? elapsed / (float) duration : 2f - elapsed / (float) duration;
            invalidate();
            if (isAttachedToWindow()) {
                handler.postDelayed(this, 16);
            } else {
                resumeOnAttach = true;
            }
        }
    };

    public BreatheView(Context context) {
        this(context, null);
    }

    public BreatheView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BreatheView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With the defaults, fraction 0.5 gives radius 6 + 2 * 0.5 = 7.
        float radius = minRadius + (maxRadius - minRadius) * fraction;
        paint.setColor((Integer) evaluator.evaluate(fraction, startColor, endColor));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (resumeOnAttach) {
            resumeOnAttach = false;
            // Removing first keeps a second copy of the loop from running.
            handler.removeCallbacks(breatheTask);
            handler.post(breatheTask);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(breatheTask);
    }
}
