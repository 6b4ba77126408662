/*
 * Forwards each integer animator value to the SmoothImageView's value-change listener, if one is
 * set, so outside code can follow the animation's progress.
 */
package app.animation2;

import android.animation.ValueAnimator;

import com.pelrotia.imagepreview.wight.SmoothImageView;

public class ViewStateListener implements ValueAnimator.AnimatorUpdateListener {

    public final SmoothImageView view;

    public ViewStateListener(SmoothImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        SmoothImageView.OnValueChangeListener listener = view.valueChangeListener;
        if (listener != null) {
            // Values must be Integer; the cast unboxes and throws ClassCastException for any other
            // type.
            listener.onValueChange((int) animation.getAnimatedValue());
        }
    }
}
