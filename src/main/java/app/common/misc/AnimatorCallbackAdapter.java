/*
 * Forwards Android Animator start and end events to an AnimationCallback's start() and onFinish();
 * cancel and repeat events are dropped.
 */
package app.common.misc;

import android.animation.Animator;

public final class AnimatorCallbackAdapter implements Animator.AnimatorListener {
    public final AnimationCallback callback;

    public AnimatorCallbackAdapter(AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        callback.start();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        callback.onFinish();
    }

    /**
     * Left empty: on a cancelled Animator the framework still reports onAnimationEnd afterwards,
     * so onFinish runs anyway.
     */
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
