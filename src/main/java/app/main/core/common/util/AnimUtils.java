package app.main.core.common.util;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;

/**
 * View animations: rotation about the centre and vertical slides.
 */
public class AnimUtils {

    /** Rotation about the view centre that keeps its end angle (200 ms). */
    public static Animation rotate(float from, float to) {
        RotateAnimation animation = new RotateAnimation(from, to, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        animation.setFillAfter(true);
        return animation;
    }

    public static Animation rotateAnimation(float from, float to) {
        return rotate(from, to);
    }

    /** Vertical slide; from and to are fractions of the view's own height (-1 = one height up). */
    public static Animation createSlideAnimation(float fromY, float toY, long duration) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(duration);
        return animation;
    }
}
