/*
 * A draggable floating view that follows the finger and then glides to the left or right edge of
 * its parent. Touch events store the start position, move the view, and on release pick the nearer
 * side and start MagnetAnimator. maxX and maxY come from updateParentBounds and must be refreshed
 * before dragging or animating, which both the touch-down and configuration-change paths do.
 * savedY keeps the vertical position across a switch to landscape so the return to portrait can
 * restore it.
 */
package com.pelrotia.zhiqiu.widget.floating;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.floating.MagnetViewListener;
import app.ui.util.ViewUtils;

public class FloatingMagnetView extends FrameLayout {
    public boolean isOnLeft = true;
    public float downViewX, downViewY;
    public float downRawX, downRawY;
    public long pressTime;
    public int maxX;
    public int maxY;
    public float savedY;
    public MagnetAnimator magnetAnimator = new MagnetAnimator();
    public MagnetViewListener magnetViewListener;
    public int statusBarHeight = ViewUtils.getStatusBarHeight(getContext());


    public static void moveViewBy(FloatingMagnetView view, float x, float y) {
        view.setX(view.getX() + x);
        view.setY(view.getY() + y);
    }

    /**
     * The target X is 13 px in from the chosen side: with maxX 900 it is 13 on the left or 887 on
     * the right. Y is kept unless a portrait layout has a saved Y, which is used once and then
     * cleared.
     */
    public void animateToEdge(boolean left, boolean landscape) {
        float targetX;
        if (left) {
            targetX = 13;
        } else {
            targetX = maxX - 13;
        }
        float targetY = getY();
        if (!landscape && savedY != 0) {
            targetY = savedY;
            savedY = 0;
        }
        // Keeps the whole view inside the parent: with maxY 1600 and height 200, a target of 1500
        // becomes 1400 and a target of -10 becomes 0.
        float clampedY = Math.min(Math.max(0, targetY), maxY - getHeight());
        magnetAnimator.targetX = targetX;
        magnetAnimator.targetY = clampedY;
        magnetAnimator.startTime = System.currentTimeMillis();
        magnetAnimator.handler.post(magnetAnimator);
    }

    /**
     * Runs on the main looper and moves the view one step per post until the animation time has
     * passed.
     */
    public class MagnetAnimator implements Runnable {
        public Handler handler = new Handler(Looper.getMainLooper());
        public long startTime;
        public float targetX;
        public float targetY;

        @Override
        public void run() {
            // Stops the animation once the view is no longer attached to a window.
            if (getRootView() == null || getRootView().getParent() == null) {
                return;
            }

            // Each run moves the view by a fraction of the remaining distance equal to the elapsed
            // share of 400 ms. At 200 ms it covers half of what is left. From 400 ms on, progress
            // is 1 and the view lands exactly on the target, and no further run is posted.
            float progress = (System.currentTimeMillis() - startTime) / 400f;
            progress = Math.min(1f, progress);
            float deltaX = (targetX - getX()) * progress;
            float deltaY = (targetY - getY()) * progress;
            moveViewBy(FloatingMagnetView.this, deltaX, deltaY);
            if (progress < 1) {
                handler.post(this);
            }
        }
    }


    public FloatingMagnetView(Context context) {
        this(context, null);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMagnetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
    }

    /**
     * maxX is the largest left coordinate that keeps the view inside the parent, while maxY is the
     * parent's full height. Callers subtract the view height from maxY themselves. If there is no
     * parent, the old values stay.
     */
    public void updateParentBounds() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            maxX = parent.getWidth() - getWidth();
            maxY = parent.getHeight();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The Y is saved before landscape relayout. The post lets the parent finish its new layout
        // first, so the bounds and edge animation use the new sizes.
        if (getParent() != null) {
            final boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (landscape) {
                savedY = getY();
            }
            ((ViewGroup) getParent()).post(new Runnable() {
                @Override
                public void run() {
                    updateParentBounds();
                    animateToEdge(isOnLeft, landscape);
                }
            });
        }
    }
    /**
     * @return true给手势处理，false给事件分发，最终到手机的点击监听
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downViewX = getX();
                downViewY = getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                pressTime = System.currentTimeMillis();

                updateParentBounds();

                // Cancels any glide still in progress so it does not fight the drag.
                magnetAnimator.handler.removeCallbacks(magnetAnimator);
                break;
            case MotionEvent.ACTION_MOVE:
                // The new position is the view's start position plus how far the finger has moved
                // in screen coordinates, so where the touch began inside the view doesn't matter.
                float moveX = downViewX + (event.getRawX() - downRawX),
                        moveY = downViewY + (event.getRawY() - downRawY);
                //控制不能超出父布局的头部
                if (moveY < statusBarHeight) {
                    moveY = statusBarHeight;
                }
                //控制不能超出父布局的底部
                setX(moveX);
                // maxY - getHeight() is the lowest top position that keeps the view inside the
                // parent.
                setY(moveY > maxY - getHeight() ? maxY - getHeight() : moveY);
                break;
            case MotionEvent.ACTION_UP:
                savedY = 0;
                // Picks the side by comparing X with half of maxX, using integer division: with
                // maxX 901, X 449 goes left and X 450 goes right.
                isOnLeft = getX() < maxX / 2;
                animateToEdge(isOnLeft, false);
                // 点击事件
                boolean inClickAnimation = System.currentTimeMillis() - pressTime < 150;
                if (inClickAnimation && magnetViewListener != null) {
                    magnetViewListener.onClick(this);
                }
                break;
            default:
        }
        // Every event is consumed, so all gesture handling stays in this view.
        return true;
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.magnetViewListener = magnetViewListener;
    }
}
