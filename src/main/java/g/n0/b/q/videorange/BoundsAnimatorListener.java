/*
 * Resizes the drawable's width on each frame of an integer animator, keeps its height equal to the
 * selector view's height, and redraws the view.
 */
package g.n0.b.q.videorange;

import android.animation.ValueAnimator;

import com.pelrotia.zhiqiu.widget.videorangebar.VideoRangeSelectorView;

public class BoundsAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final VideoPlayer drawable;
    public final VideoRangeSelectorView selectorView;

    public BoundsAnimatorListener(VideoRangeSelectorView selectorView, VideoPlayer drawable) {
        this.selectorView = selectorView;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Integer values, as ValueAnimator.ofInt does; an animator that
        // produces floats fails this cast.
        int width = ((Integer) animation.getAnimatedValue()).intValue();
        this.drawable.setBounds(0, 0, width, this.selectorView.getHeight());
        this.selectorView.invalidate();
    }
}
