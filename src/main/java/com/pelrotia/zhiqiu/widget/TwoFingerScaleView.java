/*
 * Turns raw touch events into a long press, a single tap, a double tap, or a two-finger pinch and
 * drag, without a GestureDetector. Taps and long presses go to gestureListener. When a second
 * finger lands while idle, the view lifts the picture view's left icon into the window decor as a
 * floating ImageView. Each move then reports translation and incremental scale to listener, and
 * lifting one finger continues the gesture as a one-finger drag. The final up or cancel animates
 * the floating image back toward the icon. listener must be an ItemFeedPictureView.ScaleCallback,
 * because every use casts it to that type.
 */
package com.pelrotia.zhiqiu.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.ui.input.TapGestureListener;
import app.util.ThreadUtils;
import app.ui.PictureAnimatorListener;

/**
 * 支持双指缩放的视图
 * */
public class TwoFingerScaleView extends View {

    /**
     * Idle: only tap and long-press detection runs.
     */
    private static final int SCALE_STATE_NONE = 0;

    /**
     * Two fingers down: moves report both translation and scale.
     */
    private static final int SCALE_STATE_ZOOMING = 1;

    /**
     * One finger left after a pinch: moves report translation only, with a scale of 1.0.
     */
    private static final int SCALE_STATE_DRAGGING = 2;

    public OnTwoFingerScaleListener listener;

    public TapGestureListener gestureListener;

    public int scaleState = SCALE_STATE_NONE;

    /**
     * Window positions of pointer 0 (firstPoint) and pointer 1 (secondPoint) at the previous move.
     * A null value means the next move re-baselines and reports no jump.
     */
    public PointF firstPoint;

    public PointF secondPoint;

    /**
     * Time of the previous ACTION_UP counted as a tap; 0 means no tap has happened yet.
     */
    public long lastTapTime;

    /**
     * Set by a double tap so the pending single-tap runnable drops itself instead of firing.
     */
    public boolean skipSingleTap;

    public long pressStartTime ;

    public boolean longPressFired ;

    /**
     * When false, an active pinch or drag is abandoned on its next event and the state falls back
     * to idle.
     */
    public boolean enabled = true;

    public TwoFingerScaleView(Context context) {
        super(context);
    }

    public TwoFingerScaleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TwoFingerScaleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (listener != null) {
            ItemFeedPictureView.ScaleCallback callback = (ItemFeedPictureView.ScaleCallback) listener;
            ValueAnimator animator = callback.pictureView.scaleAnimator;
            // Ends any running return animation when the view detaches, so the animator does not
            // keep running after the view is gone.
            if (null != animator) {
                animator.end();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int pointerCount = event.getPointerCount();
        int actionMasked = event.getActionMasked();

        // Returning true on DOWN claims the gesture so later MOVE and UP events arrive. DOWN
        // itself never reaches super.
        if (actionMasked == MotionEvent.ACTION_DOWN) {
            pressStartTime = System.currentTimeMillis();
            longPressFired = false;
            return true;
        }

        if (scaleState == SCALE_STATE_NONE && pointerCount == 2) {
            scaleState = SCALE_STATE_ZOOMING;
            // Stops ancestors such as a scrolling list from intercepting the pinch once it has
            // started.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (null != listener) {
                ItemFeedPictureView.ScaleCallback callback = (ItemFeedPictureView.ScaleCallback) listener;
                ItemFeedPictureView v = callback.pictureView;
                // This checks the enabled flag of the picture view's scaleView, not this view's
                // own flag.
                if (v.binding.scaleView.enabled) {
                    ValueAnimator animator = v.scaleAnimator;
                    if (null != animator) {
                        animator.end();
                    }
                    // The floating image is placed at the icon's window position and the real icon
                    // is hidden. This only happens when the decor view is a ViewGroup.
                    int[] loc = new int[2];
                    v.binding.leftIcon.getLocationInWindow(loc);
                    callback.imageViews.get(0).setX(loc[0]);
                    callback.imageViews.get(0).setY(loc[1]);
                    if (callback.window.getDecorView() instanceof ViewGroup) {
                        ((ViewGroup) callback.window.getDecorView()).addView(callback.imageViews.get(0));
                        v.binding.leftIcon.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

        if (scaleState == SCALE_STATE_NONE) {
            // The long press is not driven by a timer. It fires on the first later event that
            // arrives more than 300ms after DOWN; for example, DOWN at t=0 and MOVE at t=320 fires
            // it on that MOVE, and the following UP is then not treated as a tap.
            boolean canLong = !longPressFired &&
                    System.currentTimeMillis() - pressStartTime > 300L;
            if (canLong) {
                longPressFired = true;
                if (null != gestureListener) {
                    gestureListener.onLongPress(event);
                }
                return super.onTouchEvent(event);
            }

            if (actionMasked == MotionEvent.ACTION_UP && !longPressFired) {
                // Example: UP at 1000ms and a second UP at 1200ms gives 200 < 300, so this is a
                // double tap. The runnable posted by the first UP runs at 1310ms, sees
                // skipSingleTap, clears it and stays silent.
                if (lastTapTime > 0 && System.currentTimeMillis() - lastTapTime < 300L) {// double tap
                    this.skipSingleTap = true;
                    if (null != gestureListener) {
                        gestureListener.onDoubleTap(event);
                    }
                } else {
                    // The event is copied because the delivered MotionEvent is reused by the
                    // framework after dispatch. The runnable recycles the copy itself.
                    MotionEvent tapEvent = MotionEvent.obtain(event);
                    // The 310ms delay is just longer than the 300ms double-tap window, so a second
                    // tap can cancel this one before it fires.
                    ThreadUtils.postDelayedWithDelay(() -> {// single tap
                        if (skipSingleTap) {
                            skipSingleTap = false;
                        } else {
                            if (null != gestureListener) {
                                gestureListener.onSingleTapConfirmed(tapEvent);
                            }
                        }
                        tapEvent.recycle();
                    }, 310L);
                }
                // This is updated after a double tap as well, so a third tap within 300ms counts
                // as another double tap.
                lastTapTime = System.currentTimeMillis();
            }
            return super.onTouchEvent(event);
        }

        if (!this.enabled) {
            this.scaleState = SCALE_STATE_NONE;
            return super.onTouchEvent(event);
        }

        switch (actionMasked) {
            // One of the two fingers lifted, so the gesture continues as a drag. firstPoint is
            // cleared because pointer index 0 may now belong to the other finger, which would
            // otherwise show up as a jump.
            case MotionEvent.ACTION_POINTER_UP:
                scaleState = SCALE_STATE_DRAGGING;
                firstPoint = null;
                break;
            case MotionEvent.ACTION_MOVE:
                if (scaleState == SCALE_STATE_ZOOMING) {
                    if (pointerCount < 2) {
                        break;
                    }
                    // On the first move both baselines equal the current points, so the first
                    // report is dx = dy = 0 and scale = 1.
                    if (firstPoint == null) {
                        firstPoint = new PointF(event.getX(0), event.getY(0));
                    }
                    if (secondPoint == null) {
                        secondPoint = new PointF(event.getX(1), event.getY(1));
                    }
                    float x0 = event.getX(0),y0 = event.getY(0),x1 = event.getX(1),y1 = event.getY(1);
                    float lastDx = secondPoint.x - firstPoint.x;
                    float lastDy = secondPoint.y - firstPoint.y;
                    double lastSpan = Math.sqrt(lastDy * lastDy + lastDx * lastDx);
                    float currentDx = x1 - x0;
                    float currentDy = y1 - y0;
                    double currentSpan = Math.sqrt(currentDy * currentDy + currentDx * currentDx);
                    // The scale is incremental, relative to the previous move rather than to the
                    // start of the gesture. For example, a span of 200px growing to 220px reports
                    // 1.1. dx and dy follow pointer 0 only.
                    double scale = currentSpan / lastSpan;
                    float dx = x0 - firstPoint.x;
                    float dy = y0 - firstPoint.y;
                    if (null != listener) {
                        ((ItemFeedPictureView.ScaleCallback) listener).onMoveAndScale(dx, dy, scale);
                    }
                    // Baselines are advanced after each report so that the next move sends only
                    // its own delta.
                    firstPoint.set(event.getX(0), event.getY(0));
                    secondPoint.set(event.getX(1), event.getY(1));
                }
                if (scaleState == SCALE_STATE_DRAGGING) {
                    if (firstPoint == null) {
                        firstPoint = new PointF(event.getX(0), event.getY(0));
                    }
                    float dx = event.getX(0) - firstPoint.x;
                    float dy = event.getY(0) - firstPoint.y;
                    if (null != listener) {
                        ((ItemFeedPictureView.ScaleCallback) listener).onMoveAndScale(dx, dy, 1.0);
                    }
                    firstPoint.set(event.getX(0), event.getY(0));
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Clearing the baseline here avoids a jump. The state stays DRAGGING, so a
                // returning second finger does not restart zooming; that transition requires the
                // idle state.
                if (scaleState == SCALE_STATE_DRAGGING) {
                    firstPoint = null;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // State and both baselines are reset so the next gesture starts idle with fresh
                // points.
                scaleState = SCALE_STATE_NONE;
                firstPoint = null;
                secondPoint = null;
                if (null != listener) {
                    ItemFeedPictureView.ScaleCallback callback = (ItemFeedPictureView.ScaleCallback) listener;
                    ImageView view = callback.imageViews.get(0);
                    if (null != view) {
                        // The animator is created once, running from 1 to 0, and reused. Its old
                        // listeners are removed before new ones are added, so callbacks from an
                        // earlier gesture do not pile up.
                        if (null == callback.pictureView.scaleAnimator) {
                            callback.pictureView.scaleAnimator = ValueAnimator.ofFloat(1.0f, 0);
                        }
                        ValueAnimator animator = callback.pictureView.scaleAnimator;
                        animator.setDuration(250);
                        animator.setInterpolator(new OvershootInterpolator(0.5f));
                        int[] loc = new int[2];
                        callback.pictureView.binding.leftIcon.getLocationInWindow(loc);
                        // The release position of the floating image and the icon's window
                        // position are captured once, and each animation frame uses them as its
                        // start and end points.
                        float initX = view.getX();
                        float initY = view.getY();
                        animator.removeAllUpdateListeners();
                        animator.removeAllListeners();
                        animator.addUpdateListener(animation -> callback.onScaleAnimation(view, initX, loc, initY, animation));
                        animator.addListener(new PictureAnimatorListener(callback));
                        animator.start();
                    }
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    public void setOnGestureClickListener(TapGestureListener gestureClickListener) {
        this.gestureListener = gestureClickListener;
    }

    public void setOnTwoFingerScaleListener(OnTwoFingerScaleListener listener) {
        this.listener = listener;
    }

    public interface OnTwoFingerScaleListener {
        void onScaleAnimation(ImageView imageView, float touchX, int[] leftIconViewWindowOffset, float touchY, ValueAnimator animator);

        void onMoveAndScale(float dx, float dy, double scaleFactor);
    }
}
