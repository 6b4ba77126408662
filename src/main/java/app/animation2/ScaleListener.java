/*
 * Applies each float animator value as one scale on both axes of a SmoothImageView, keeping its
 * aspect ratio during the animation.
 */
package app.animation2;

import android.animation.ValueAnimator;

import com.pelrotia.imagepreview.wight.SmoothImageView;

public class ScaleListener implements ValueAnimator.AnimatorUpdateListener {

    public final SmoothImageView view;

    public ScaleListener(SmoothImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values; any other type fails this cast with
        // ClassCastException.
        float scaleValue = (float) animation.getAnimatedValue();
        view.setScaleX(scaleValue);
        view.setScaleY(scaleValue);
    }
}
