/*
 * A LinearLayout that draws a horizontal timeline of VideoPlayer items after its children. Each
 * item's x position comes from its startTime as a fraction of duration, scaled to the width inside
 * horizontalPadding on both sides. dispatchDraw draws each item translated to that x and fills the
 * gaps between items with paint. It advances using each item's bounds width, which layoutItem sets
 * from the item's time span. The dispatch methods pass start and release events to every non-null
 * listener.
 */
package com.pelrotia.zhiqiu.widget.videorangebar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.log.Logger;
import g.n0.b.q.videorange.VideoRangeListener;
import g.n0.b.q.videorange.VideoPlayer;

import java.util.List;

public class VideoRangeSelectorView extends LinearLayout {

    public List<VideoPlayer> items = null;
    public int horizontalPadding;
    public Paint paint;
    public List<VideoRangeListener> listeners;
    public ValueAnimator animator;
    /**
     * Total timeline length, in the same units as item start and end times. While it is zero,
     * getItemX and getItemWidth place every item at the left padding with zero width.
     */
    public long duration = 0L;
    /**
     * Half of this margin is removed from the top and half from the bottom of every filled rect.
     * Integer division drops the remainder, so odd values lose a pixel.
     */
    public int verticalMargin = 0;
    public boolean selectable = true;
    public int selectedIndex = 0;
    public VideoPlayer activeItem;
    public float dragOffset;
    public int touchThreshold = 30;

    public VideoRangeSelectorView(Context context) {
        super(context);
        initPaint();
    }

    public VideoRangeSelectorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public VideoRangeSelectorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0x00000000);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getContentWidth() {
        // The same inner span that getItemX and getItemWidth scale times against.
        return getWidth() - horizontalPadding * 2;
    }


    public final void dispatchItemStart(VideoPlayer item) {
        // A null or empty listener list is a no-op, and null entries are skipped.
        if (listeners != null && !listeners.isEmpty()) {
            for (VideoRangeListener listener : listeners) {
                if (listener != null) {
                    listener.onRangeStarted(item);
                }
            }
        }
    }

    public final void dispatchItemEnd(VideoPlayer item) {
        if (listeners != null && !listeners.isEmpty()) {
            for (VideoRangeListener listener : listeners) {
                if (listener != null) {
                    listener.onRangeReleased(item);
                }
            }
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Children are drawn first, so the rects and items paint over them.
        super.dispatchDraw(canvas);
        int x = horizontalPadding;
        if (items != null && !items.isEmpty()) {
            for (VideoPlayer item : items) {
                canvas.save();
                // Fills the gap from the previous item's right edge, or the left padding, up to
                // this item.
                int dx = getItemX(item);
                canvas.drawRect(x, verticalMargin / 2, dx, getHeight() - verticalMargin / 2, paint);
                canvas.translate(dx, 0);
                item.draw(canvas);
                // The next gap starts at this item's right edge, taken from its bounds rather than
                // recomputed from its times.
                x = dx + item.getBounds().width();
                canvas.restore();
            }
            // Fills any space left between the last item and the right padding.
            if (x < getWidth() - horizontalPadding)
                canvas.drawRect(x, verticalMargin / 2, getWidth() - horizontalPadding, getHeight() - verticalMargin / 2, paint);
        } else
            canvas.drawRect(horizontalPadding, verticalMargin / 2, getWidth() - horizontalPadding, getHeight() - verticalMargin / 2, paint);
    }

    public final int getItemX(VideoPlayer item) {
        if (item != null && duration > 0) {
            long start = item.startTime;
            // Example: width 1040, padding 20, duration 10000, start 2500 gives 20 + 0.25 × 1000 =
            // 270.
            return horizontalPadding + (int) (start / (float) duration * (getWidth() - horizontalPadding * 2));
        }
        return horizontalPadding;
    }

    public final int getItemWidth(VideoPlayer item) {
        if (item != null && duration > 0) {
            long start = item.startTime;
            long end = item.endTime;
            // Example: start 2500, end 5000, duration 10000, content width 1000 gives 250. The int
            // cast truncates fractions.
            return (int) ((end - start) / (float) duration * (getWidth() - horizontalPadding * 2));
        }
        return 0;
    }

    public final void reportEvent(String key) {
        boolean enabled = Logger.getInstance().enabled;
    }

    public final void layoutItem(VideoPlayer item) {
        // Bounds start at the origin because dispatchDraw translates the canvas to the item's x
        // before drawing it.
        item.setBounds(0, 0, getItemWidth(item), getHeight());
    }
}
