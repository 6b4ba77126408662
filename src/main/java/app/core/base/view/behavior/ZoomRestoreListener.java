package app.core.base.view.behavior;

import android.animation.ValueAnimator;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrotia.zhiqiu.widget.behavior.AppbarZoomBehavior;

import app.ui.util.ViewUtils;

/**
 * Animated restore of AppbarZoomBehavior's overscroll zoom: the animated value is the background scale going back to
 * 1, and the bar's bottom and the content's top margin follow it as applyZoom sets them; at the end the background is
 * deselected, as the snap-back path does.
 */
public final class ZoomRestoreListener implements ValueAnimator.AnimatorUpdateListener {

    public final AppbarZoomBehavior behavior;
    public final AppBarLayout appBar;

    public ZoomRestoreListener(AppbarZoomBehavior behavior, AppBarLayout appBar) {
        this.behavior = behavior;
        this.appBar = appBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float scale = (Float) animation.getAnimatedValue();
        ViewCompat.setScaleX(behavior.backgroundImage, scale);
        ViewCompat.setScaleY(behavior.backgroundImage, scale);
        appBar.setBottom(behavior.appBarHeight + (int) ((scale - 1) * (behavior.imageHeight / 2)));
        FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) behavior.contentLayout.getLayoutParams();
        contentLayoutParams.topMargin = (int) (ViewUtils.getScreenWidth() * 2 * ((scale - 1) / 2));
        behavior.contentLayout.requestLayout();
        if (animation.getAnimatedFraction() >= 1) {
            behavior.backgroundImage.updateSelected(false);
        }
    }
}
