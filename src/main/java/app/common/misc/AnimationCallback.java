/*
 * Two-step callback for the start and end of an animation.
 */
package app.common.misc;

public interface AnimationCallback {

    void onFinish();
    void start();
}
