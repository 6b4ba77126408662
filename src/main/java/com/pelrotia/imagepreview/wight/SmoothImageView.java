/*
 * transformIn and transformOut both call animateBetween. It records the direction in state, then
 * builds one AnimatorSet. The set always contains an alpha animator and, when thumbnail and view
 * geometry are known, it also contains scale, left-offset and top-offset animators. Each animator
 * drives this view through an update listener from app.animation2. An AnimationEndListener on the
 * whole set is told when the set finishes.
 */
package com.pelrotia.imagepreview.wight;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

import app.animation2.AnimationEndListener;
import app.animation2.LeftOffsetListener;
import app.animation2.TopOffsetListener;
import app.animation2.ViewStateListener;

/**
 * Zoomable preview image that grows out of its thumbnail's screen bounds (transformIn) and
 * shrinks back into them (transformOut). The background alpha (0-255) of the page follows the
 * animation through valueChangeListener; stateEndListener hears when an animation ends.
 */
public class SmoothImageView extends ImageViewTouch {

    public enum State {
        STATE_NORMAL,
        STATE_IN,
        STATE_OUT
    }

    public interface OnStateEndListener {
        void onStateEnd(State state);
    }

    public interface OnValueChangeListener {
        void onValueChange(int alpha);
    }

    /**
     * The duration is set on the whole set, so every animator in it runs for the same time.
     */
    public static final long DURATION = 300L;

    /**
     * This is overwritten at the start of each animation with its direction.
     */
    public State state = State.STATE_NORMAL;
    public OnStateEndListener stateEndListener;
    public OnValueChangeListener valueChangeListener;

    public SmoothImageView(Context context) {
        super(context, null);
    }

    public SmoothImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void transformIn(Rect thumbBounds) {
        animateBetween(thumbBounds, true);
    }

    public void transformOut(Rect thumbBounds) {
        animateBetween(thumbBounds, false);
    }

    /**
     * Runs the scale, offset and alpha animators between the thumbnail rect and the full view;
     * without bounds (or before layout) only the alpha fades.
     */
    public void animateBetween(Rect thumbBounds, boolean in) {
        state = in ? State.STATE_IN : State.STATE_OUT;
        AnimatorSet set = new AnimatorSet();
        // In fades from 0 to 255 and out fades from 255 to 0, which matches the 0-255 alpha range.
        ValueAnimator alpha = in ? ValueAnimator.ofInt(0, 255) : ValueAnimator.ofInt(255, 0);
        alpha.addUpdateListener(new ViewStateListener(this));
        // Unknown bounds, a view not yet laid out or a zero-width thumbnail would all give a
        // useless or zero scale, so only alpha runs.
        if (thumbBounds == null || getWidth() == 0 || thumbBounds.width() == 0) {
            set.play(alpha);
        } else {
            int[] location = new int[2];
            getLocationOnScreen(location);
            // Example: a 270 px wide thumbnail over a 1080 px wide view gives a scale of 0.25.
            float thumbScale = thumbBounds.width() * 1f / getWidth();
            // This is the distance from the view's on-screen centre to the thumbnail's centre.
            // Example: thumbnail centreX 200, view left 0, width 1080 gives 200 - 540 = -340.
            int dx = thumbBounds.centerX() - (location[0] + getWidth() / 2);
            int dy = thumbBounds.centerY() - (location[1] + getHeight() / 2);
            ValueAnimator scale = in ? ValueAnimator.ofFloat(thumbScale, 1f) : ValueAnimator.ofFloat(1f, thumbScale);
            scale.addUpdateListener(new app.animation2.ScaleListener(this));
            // The offsets run between dx and 1 in pixels, reversed for out.
            ValueAnimator left = in ? ValueAnimator.ofInt(dx, 1) : ValueAnimator.ofInt(1, dx);
            left.addUpdateListener(new LeftOffsetListener(this));
            ValueAnimator top = in ? ValueAnimator.ofInt(dy, 1) : ValueAnimator.ofInt(1, dy);
            top.addUpdateListener(new TopOffsetListener(this));
            // When growing in, the view is moved onto the thumbnail at once, so the first frame
            // starts from the thumbnail position.
            if (in) {
                offsetLeftAndRight(dx);
                offsetTopAndBottom(dy);
            }
            set.playTogether(alpha, scale, left, top);
        }
        set.setDuration(DURATION);
        set.addListener(new AnimationEndListener(this));
        set.start();
    }
}
