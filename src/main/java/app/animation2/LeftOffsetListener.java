/*
 * Moves a SmoothImageView horizontally by the change between successive integer animator values,
 * so the view follows the animation by deltas rather than absolute positions.
 */
package app.animation2;

import android.animation.ValueAnimator;

import com.pelrotia.imagepreview.wight.SmoothImageView;

public class LeftOffsetListener implements ValueAnimator.AnimatorUpdateListener {

    public final SmoothImageView view;
    public int lastOffset;

    public LeftOffsetListener(SmoothImageView view) {
        this.view = view;
        this.lastOffset = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        // Example: values 100, 80, 50 record 100 first, then shift by -20 and -30; while
        // lastOffset is 0 only the value is recorded.
        if (this.lastOffset != 0) {
            view.offsetLeftAndRight(animatedValue - lastOffset);
        }
        this.lastOffset = animatedValue;
    }
}
