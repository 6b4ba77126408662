/*
 * Animator listener for one SmoothImageView: when an animation starts it drops the view's
 * image-key tag and long-click handler, and when it ends it reports the finished state to the
 * view's end listener, then settles STATE_IN into STATE_NORMAL.
 */
package app.animation2;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.pelrotia.imagepreview.R;
import com.pelrotia.imagepreview.wight.SmoothImageView;

public class AnimationEndListener extends AnimatorListenerAdapter {

    public final SmoothImageView view;

    public AnimationEndListener(SmoothImageView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The listener is read and called before the state changes, so after an enter animation it
        // receives STATE_IN, not STATE_NORMAL.
        SmoothImageView.OnStateEndListener listener = view.stateEndListener;
        if (listener != null) {
            listener.onStateEnd(view.state);
        }

        if (view.state == SmoothImageView.State.STATE_IN) {
            view.state = SmoothImageView.State.STATE_NORMAL;
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (view.getTag(R.id.item_image_key) != null) {
            view.setTag(R.id.item_image_key, null);
            view.setOnLongClickListener(null);
        }
    }
}
