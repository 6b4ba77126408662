/*
 * Handles the start and end of a text view's expand animation. At the start it lifts the line
 * limit by passing Integer.MAX_VALUE and sets the full text so the view can grow. At the end it
 * fixes the height at endHeight and clears the view's isAnimating flag.
 */
package app.ui.dialog;

import android.view.ViewGroup;
import android.view.animation.Animation;

import com.pelrotia.zhiqiu.common.ui.widget.CustomExpandableTextView;

public class ExpandAnimationListener implements Animation.AnimationListener {

    public final CustomExpandableTextView textView;

    public ExpandAnimationListener(CustomExpandableTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        CustomExpandableTextView.applyMaxLines(this.textView, Integer.MAX_VALUE);
        textView.setText(textView.fullText);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        // Holds the view at its final height once the animation stops.
        layoutParams.height = textView.endHeight;
        textView.requestLayout();
        textView.isAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
