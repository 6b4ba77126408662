/*
 * Shifts a SmoothImageView up or down by the difference between consecutive integer animator
 * values, the vertical counterpart of LeftOffsetListener.
 */
package app.animation2;

import android.animation.ValueAnimator;

import com.pelrotia.imagepreview.wight.SmoothImageView;

public class TopOffsetListener implements ValueAnimator.AnimatorUpdateListener {

    public final SmoothImageView view;
    public int lastOffset;

    public TopOffsetListener(SmoothImageView view) {
        this.view = view;
        this.lastOffset = 0;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int animatedValue = (int) animation.getAnimatedValue();
        // Zero means there is no previous value, so nothing moves; e.g. values 40 then 10 record
        // 40, then shift the view up by 30 pixels.
        if (lastOffset != 0) {
            view.offsetTopAndBottom(animatedValue - lastOffset);
        }
        lastOffset = animatedValue;
    }
}
