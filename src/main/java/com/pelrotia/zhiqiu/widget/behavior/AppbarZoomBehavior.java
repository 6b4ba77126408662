/*
 * Provides pull-to-zoom for an app bar header. While the app bar is at least its full height, a
 * downward touch drag adds to pullDistance, which scales the me_main_bg image, stretches the app
 * bar's bottom edge and pushes content_ly down. An upward drag while stretched is consumed to
 * shrink the header first. When the nested scroll stops, the header returns to normal: through a
 * 220ms ZoomRestoreListener animation, or instantly if a fling with velocityY above 100 happened
 * during the gesture. onLayoutChild must run first, since it captures the baseline heights and the
 * view references the other methods use.
 */
package com.pelrotia.zhiqiu.widget.behavior;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.pelrotia.zhiqiu.R;
import com.pelrotia.zhiqiu.widget.NapBgImageView;

import app.ui.util.ViewUtils;
import app.core.base.view.behavior.ZoomRestoreListener;

public class AppbarZoomBehavior extends AppBarLayout.Behavior {

    /**
     * zoomScale is the last applied scale, between 1 and 2. pullDistance is the accumulated
     * downward pull in pixels, capped at 500.
     */
    public float zoomScale, pullDistance;

    public int appBarHeight;

    public int imageHeight;



    public NapBgImageView backgroundImage;
    public LinearLayout contentLayout;

    public ValueAnimator restoreAnimator;

    /**
     * Chosen per gesture: true means restore with an animation, false means snap back.
     */
    public boolean animateBack;

    public AppbarZoomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public int targetBottom;

    public final void applyZoom(AppBarLayout child, int dy) {
        pullDistance += -dy;
        pullDistance = Math.min(pullDistance, 500);
        // Example: dy = -250 from rest gives pullDistance 250 and a scale of 1.5. With imageHeight
        // 600 the bottom grows by 0.5 * 300 = 150px, and the top margin becomes screenWidth * (1.5
        // - 1), which is 540px on a 1080px screen. Upward pulls can make pullDistance negative,
        // but max keeps the scale at 1 or more.
        float zoomScale = Math.max(1, pullDistance / 500 + 1);
        this.zoomScale = zoomScale;
        ViewCompat.setScaleX(backgroundImage, zoomScale);
        ViewCompat.setScaleY(backgroundImage, zoomScale);
        // imageHeight / 2 is integer division, so an odd height loses half a pixel before scaling.
        targetBottom = appBarHeight + (int) (((zoomScale - 1) * (imageHeight / 2)));

        child.setBottom(targetBottom);

        FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        contentLayoutParams.topMargin = (int) (ViewUtils.getScreenWidth() * 2 * ((zoomScale - 1) / 2));
        contentLayout.requestLayout();
        // Once the pull reaches 1.5x, the image switches to its selected state. The instant
        // restore path at onStopNestedScroll sets it back to unselected.
        if (zoomScale >= 1.5f) {
            backgroundImage.updateSelected(true);
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY) {
        // A fling faster than 100 in velocityY switches this gesture to the instant restore.
        if (velocityY > 100) {
            animateBack = false;
        }
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull AppBarLayout abl, int layoutDirection) {
        super.onLayoutChild(parent, abl, layoutDirection);
        // Lets the scaled background draw beyond the app bar's bounds.
        abl.setClipChildren(false); // 设置可以出界
        // 初始化值
        appBarHeight = abl.getHeight();
        backgroundImage = abl.findViewById(R.id.me_main_bg);
        contentLayout = abl.findViewById(R.id.content_ly);
        if (backgroundImage != null) {
            imageHeight = backgroundImage.getHeight();
        }
        // Returning true tells CoordinatorLayout that this behavior has laid out the child.
        return true;
    }

    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // Zoom applies only to touch scrolls (not flings) while the image exists and the app bar
        // is not collapsed below its full height. Only the upward branch marks the delta as
        // consumed.
        if (backgroundImage != null && child.getBottom() >= appBarHeight && dy < 0 && type == ViewCompat.TYPE_TOUCH) {
            // 下拉
            applyZoom(child, dy);
        } else if (backgroundImage != null && child.getBottom() > appBarHeight && dy > 0  && type == ViewCompat.TYPE_TOUCH) {
            // 上拉 恢复状态
            consumed[1] = dy;
            // Consuming dy stops the scrolling child from moving while the stretched header
            // shrinks back.
            applyZoom(child, dy);
        } else {
            // While the restore animation runs, the default handling is skipped so the app bar
            // does not also collapse or expand.
            if (restoreAnimator == null || !restoreAnimator.isRunning()) {
                super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
            }
        }
    }

    @Override
    public void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout abl, @NonNull View target, int type) {
        if (pullDistance > 0) {
            // pullDistance is reset before restoring. The animation runs from the last zoomScale
            // down to 1.
            pullDistance = 0;
            if (animateBack) {
                restoreAnimator = ValueAnimator.ofFloat(zoomScale, 1).setDuration(220);
                restoreAnimator.addUpdateListener(new ZoomRestoreListener(this, abl));
                restoreAnimator.start();
            } else {
                ViewCompat.setScaleX(backgroundImage, 1);
                ViewCompat.setScaleY(backgroundImage, 1);
                abl.setBottom(appBarHeight);
                FrameLayout.LayoutParams contentLayoutParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                contentLayoutParams.topMargin = 0;
                contentLayout.requestLayout();
                backgroundImage.updateSelected(false);
            }
        }
        super.onStopNestedScroll(coordinatorLayout, abl, target, type);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        // Each new gesture defaults to an animated restore. Returning true accepts every nested
        // scroll, whatever its axes.
        animateBack = true;
        return true;
    }
}
