/*
 * Clears the selector view's stored animator reference once its animation ends.
 */
package g.n0.b.q.videorange;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.pelrotia.zhiqiu.widget.videorangebar.VideoRangeSelectorView;

public class VideoRangeEndListener extends AnimatorListenerAdapter {
    public final VideoRangeSelectorView selectorView;

    public VideoRangeEndListener(VideoRangeSelectorView selectorView) {
        this.selectorView = selectorView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // On Android a cancelled animation also reaches onAnimationEnd, so the field is cleared
        // either way.
        this.selectorView.animator = null;
    }
}
