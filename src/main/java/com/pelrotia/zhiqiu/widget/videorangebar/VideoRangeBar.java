package com.pelrotia.zhiqiu.widget.videorangebar;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.main.module.widget.range.TimeRange;
import g.n0.b.q.videorange.VideoPlayer;
import g.n0.b.q.videorange.VideoRangeListener;

import java.util.ArrayList;

/**
 * Horizontally scrolling strip of video thumbnails with a range selector drawn over it. Half a
 * screen of empty header and footer lets every frame reach the centre; getScrollX() over
 * getWidthOfVideo() is the played fraction. startPlay puts a selected range on the selector and
 * getSelectedRange reads it back in ms.
 */
public class VideoRangeBar extends HorizontalScrollView {

    public int thumbWidth;
    public int thumbHeight;
    public int frameWidth;
    public int frameHeight;
    public long videoLength;
    public long frameInterval;
    public int frameCount;
    public int framesAdded;
    public int emptyHeaderFooterWidth;
    public boolean cancelSelectOnTouchOutside = true;
    public OnScrollListener scrollListener;

    public FrameLayout content;
    public LinearLayout frameContainer;
    public VideoRangeSelectorView selectorView;
    public final ArrayList<ImageView> frameViews = new ArrayList<>();
    public float downX;
    public float downY;

    public VideoRangeBar(Context context) {
        this(context, null);
    }

    public VideoRangeBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoRangeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
        content = new FrameLayout(context);
        frameContainer = new LinearLayout(context);
        frameContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(frameContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        selectorView = new VideoRangeSelectorView(context);
        selectorView.setWillNotDraw(false);
        if (selectorView.listeners == null) {
            selectorView.listeners = new ArrayList<>();
        }
        content.addView(selectorView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(content, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setCancelSelectOnTouchOutside(boolean cancel) {
        this.cancelSelectOnTouchOutside = cancel;
    }

    /**
     * Blank space before the first and after the last frame, usually half the screen width.
     */
    public void setEmptyHeaderFooterWidth(int width) {
        this.emptyHeaderFooterWidth = width;
        frameContainer.setPadding(width, 0, width, 0);
        selectorView.horizontalPadding = width;
        relayoutItems();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    public int getFrameWidth() {
        return frameWidth > 0 ? frameWidth : thumbWidth;
    }

    public int getFrameHeight() {
        return frameHeight > 0 ? frameHeight : thumbHeight;
    }

    /**
     * Prepares count empty frame slots, each standing for interval ms of a video of length ms.
     */
    public void initFrames(long length, long interval, int count) {
        this.videoLength = length;
        this.frameInterval = interval;
        this.frameCount = Math.max(0, count);
        this.framesAdded = 0;
        frameViews.clear();
        frameContainer.removeAllViews();
        for (int i = 0; i < frameCount; i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frameContainer.addView(view, new LinearLayout.LayoutParams(getFrameWidth(), getFrameHeight()));
            frameViews.add(view);
        }
        selectorView.duration = length;
        relayoutItems();
    }

    public void setupFrames(long length, int count, long interval) {
        initFrames(length, interval, count);
    }

    /**
     * Fills the next empty slot; frames beyond the prepared count are ignored.
     */
    public void addFrame(Bitmap frame) {
        if (framesAdded < frameViews.size()) {
            frameViews.get(framesAdded).setImageBitmap(frame);
        }
        framesAdded++;
    }

    /**
     * Width of all frames together, without header and footer.
     */
    public int getWidthOfVideo() {
        return frameCount * getFrameWidth();
    }

    /**
     * Puts a selected range on the bar starting at start and lasting length ms (the whole video
     * when length is not positive), kept within minDuration..maxDuration and the video. With
     * notify the selector listeners hear of the new range.
     */
    public VideoPlayer startPlay(long start, long length, float speed, boolean selectable, boolean notify,
            long minDuration, long maxDuration, int type) {
        long total = videoLength > 0 ? videoLength : Math.max(length, 0);
        long duration = length > 0 ? length : total - start;
        if (maxDuration > 0) {
            duration = Math.min(duration, maxDuration);
        }
        duration = Math.max(duration, Math.min(minDuration, total - start));
        long end = Math.min(total, start + duration);
        VideoPlayer item = new VideoPlayer(start, end);
        item.speed = speed;
        item.minDuration = minDuration;
        item.maxDuration = maxDuration;
        if (selectorView.items == null) {
            selectorView.items = new ArrayList<>();
        }
        selectorView.items.clear();
        selectorView.items.add(item);
        selectorView.activeItem = item;
        selectorView.selectable = selectable;
        relayoutItems();
        if (notify) {
            selectorView.dispatchItemStart(item);
        }
        return item;
    }

    /**
     * The selected range in ms, or null when nothing is selected.
     */
    public TimeRange getSelectedRange() {
        VideoPlayer item = selectorView.activeItem;
        if (item == null) {
            return null;
        }
        return new TimeRange(item.startTime, item.endTime);
    }

    /**
     * Scrolls so that the frame at timeMs lies at the centre line.
     */
    public void seekTo(long timeMs, boolean smooth) {
        if (videoLength <= 0) {
            return;
        }
        int x = (int) (Math.max(0, Math.min(timeMs, videoLength)) / (float) videoLength * getWidthOfVideo());
        if (smooth) {
            smoothScrollTo(x, 0);
        } else {
            scrollTo(x, 0);
        }
    }

    public final void relayoutItems() {
        selectorView.post(() -> {
            if (selectorView.items != null) {
                for (VideoPlayer item : selectorView.items) {
                    selectorView.layoutItem(item);
                }
            }
            selectorView.invalidate();
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(this, l, oldl);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        relayoutItems();
    }

    /**
     * A tap outside the selected range drops the selection when cancelSelectOnTouchOutside is set.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && cancelSelectOnTouchOutside) {
            float slop = getResources().getDisplayMetrics().density * 8;
            VideoPlayer item = selectorView.activeItem;
            if (item != null && Math.abs(ev.getX() - downX) < slop && Math.abs(ev.getY() - downY) < slop) {
                float x = ev.getX() + getScrollX();
                int left = selectorView.getItemX(item);
                if (x < left || x > left + selectorView.getItemWidth(item)) {
                    selectorView.activeItem = null;
                    if (selectorView.items != null) {
                        selectorView.items.remove(item);
                    }
                    selectorView.dispatchItemEnd(item);
                    selectorView.invalidate();
                }
            }
        }
        return super.onTouchEvent(ev);
    }

    public interface OnScrollListener {
        void onScrollChanged(VideoRangeBar rangeBar, int scrollX, int oldScrollX);
    }

    /**
     * Range events; all callbacks are optional.
     */
    public interface RangeListener extends VideoRangeListener {
        @Override
        default void onRangeChanged(VideoPlayer player) {
        }

        @Override
        default void onRangeReleased(VideoPlayer player) {
        }

        @Override
        default void onRangeStarted(VideoPlayer player) {
        }
    }
}
