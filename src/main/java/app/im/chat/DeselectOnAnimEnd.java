package app.im.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Clears the view's selected state once its animation ends (or is cancelled).
 */
public class DeselectOnAnimEnd extends AnimatorListenerAdapter {

    public final Object owner;
    public final View view;

    public DeselectOnAnimEnd(Object owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.setSelected(false);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        view.setSelected(false);
    }
}
