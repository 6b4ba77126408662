// Stand-in for SmartSwipe (com.billy.android:smart-swipe, not served by Maven Central): turns drags in the enabled
// directions into moving the wrapped content; a drag past the open distance "opens" (listeners are told).
package com.billy.android.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.billy.android.swipe.listener.SwipeListener;

import java.util.ArrayList;
import java.util.List;

public class SwipeConsumer {
    public static final int DIRECTION_NONE = 0;
    public static final int DIRECTION_LEFT = 1;
    public static final int DIRECTION_RIGHT = 2;
    public static final int DIRECTION_TOP = 4;
    public static final int DIRECTION_BOTTOM = 8;

    protected SmartSwipeWrapper mWrapper;
    protected int mEnabledDirection;
    protected final List<SwipeListener> mListeners = new ArrayList<>();
    /** Fraction of the wrapper size a drag must pass to open. */
    protected float mOpenDistanceFactor = 0.3f;
    /** 0 = drag anywhere; otherwise the drag must start within this many px of the edge. */
    protected int mEdgeSize;
    private float downX;
    private float downY;
    private int dragDirection = DIRECTION_NONE;
    private float distance;

    public void onAttachToWrapper(SmartSwipeWrapper wrapper) {
        mWrapper = wrapper;
    }

    public SwipeConsumer enableDirection(int direction) {
        mEnabledDirection |= direction;
        return this;
    }

    public SwipeConsumer enableDirection(int direction, boolean enable) {
        if (enable) {
            mEnabledDirection |= direction;
        } else {
            mEnabledDirection &= ~direction;
        }
        return this;
    }

    public SwipeConsumer enableAllDirections() {
        return enableDirection(DIRECTION_LEFT | DIRECTION_RIGHT | DIRECTION_TOP | DIRECTION_BOTTOM);
    }

    public SwipeConsumer setEdgeSize(int edgeSize) {
        mEdgeSize = edgeSize;
        return this;
    }

    public SwipeConsumer addListener(SwipeListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
        return this;
    }

    public SwipeConsumer removeListener(SwipeListener listener) {
        mListeners.remove(listener);
        return this;
    }

    /** The view that moves while swiping. */
    protected View getMoveView() {
        return mWrapper.getContentView();
    }

    boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                dragDirection = DIRECTION_NONE;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                int slop = ViewConfiguration.get(mWrapper.getContext()).getScaledTouchSlop();
                if (Math.abs(dx) < slop && Math.abs(dy) < slop) {
                    return false;
                }
                int direction;
                if (Math.abs(dx) > Math.abs(dy)) {
                    direction = dx > 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
                } else {
                    direction = dy > 0 ? DIRECTION_TOP : DIRECTION_BOTTOM;
                }
                if ((mEnabledDirection & direction) == 0 || !startsAtEdge(direction)) {
                    return false;
                }
                dragDirection = direction;
                for (SwipeListener listener : new ArrayList<>(mListeners)) {
                    listener.onSwipeStart(mWrapper, this, direction);
                }
                return true;
            default:
                return false;
        }
    }

    private boolean startsAtEdge(int direction) {
        if (mEdgeSize <= 0) {
            return true;
        }
        switch (direction) {
            case DIRECTION_LEFT: return downX <= mEdgeSize;
            case DIRECTION_RIGHT: return downX >= mWrapper.getWidth() - mEdgeSize;
            case DIRECTION_TOP: return downY <= mEdgeSize;
            default: return downY >= mWrapper.getHeight() - mEdgeSize;
        }
    }

    private boolean horizontal() {
        return dragDirection == DIRECTION_LEFT || dragDirection == DIRECTION_RIGHT;
    }

    private int size() {
        return horizontal() ? mWrapper.getWidth() : mWrapper.getHeight();
    }

    boolean onTouchEvent(MotionEvent event) {
        if (dragDirection == DIRECTION_NONE) {
            return onInterceptTouchEvent(event) || event.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float raw = horizontal() ? event.getX() - downX : event.getY() - downY;
                boolean positive = dragDirection == DIRECTION_LEFT || dragDirection == DIRECTION_TOP;
                distance = Math.max(0, positive ? raw : -raw);
                onDisplayDistanceChanged(distance);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean open = distance > size() * mOpenDistanceFactor;
                settle(open);
                return true;
            default:
                return true;
        }
    }

    protected void onDisplayDistanceChanged(float distance) {
        View view = getMoveView();
        if (view != null) {
            float signed = dragDirection == DIRECTION_LEFT || dragDirection == DIRECTION_TOP ? distance : -distance;
            if (horizontal()) {
                view.setTranslationX(signed);
            } else {
                view.setTranslationY(signed);
            }
        }
        float progress = size() == 0 ? 0 : Math.min(1f, distance / size());
        for (SwipeListener listener : new ArrayList<>(mListeners)) {
            // The settling flag is always false here, even for frames driven by the release
            // animation in settle, unlike the library, which sets it while the content settles.
            listener.onSwipeProcess(mWrapper, this, dragDirection, false, progress);
        }
    }

    private void settle(boolean open) {
        final int direction = dragDirection;
        ValueAnimator animator = ValueAnimator.ofFloat(distance, open ? size() : 0);
        animator.setDuration(200);
        animator.addUpdateListener(a -> onDisplayDistanceChanged((float) a.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dragDirection = DIRECTION_NONE;
                distance = 0;
                for (SwipeListener listener : new ArrayList<>(mListeners)) {
                    if (open) {
                        listener.onSwipeOpened(mWrapper, SwipeConsumer.this, direction);
                    } else {
                        listener.onSwipeClosed(mWrapper, SwipeConsumer.this, direction);
                    }
                }
            }
        });
        animator.start();
    }
}
