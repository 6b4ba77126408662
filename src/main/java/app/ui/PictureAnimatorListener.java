package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.pelrotia.zhiqiu.widget.ItemFeedPictureView;

import app.databinding2.TwoFingerTagBinding;
import app.ui.util.ViewUtils;

/**
 * Cleanup after the scale animation ends.
 */
public class PictureAnimatorListener extends AnimatorListenerAdapter {
    public final ItemFeedPictureView.ScaleCallback host;

    public PictureAnimatorListener(ItemFeedPictureView.ScaleCallback host) {
        this.host = host;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        ((TwoFingerTagBinding) host.pictureView.binding).leftIcon.setVisibility(View.VISIBLE);
        host.pictureView.scale = 1.0f;
        // Only the first temporary view is removed, and only when the decor view is a ViewGroup
        // and host.imageViews is not empty.
        if (host.window.getDecorView() instanceof ViewGroup && !ViewUtils.isEmpty(host.imageViews)) {
            //动画结束的时候移除暂时用来动画的view
            ViewGroup rootView = (ViewGroup) host.window.getDecorView();
            rootView.removeView((View) host.imageViews.get(0));
        }
    }
}
