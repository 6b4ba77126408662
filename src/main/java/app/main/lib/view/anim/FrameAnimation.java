package app.main.lib.view.anim;

import android.widget.ImageView;

/**
 * Plays drawable frames one after another in an ImageView. It starts on its own right after
 * construction (posted to the view), so a listener set just after the constructor still gets
 * onStart.
 */
public class FrameAnimation {

    public interface Listener {
        void onStart();

        void onFinish();

        void onCancel();
    }

    public Listener listener;

    public final ImageView imageView;
    public final int[] frames;
    public final int duration;
    public final boolean loop;
    public int index;
    public boolean cancelled;

    /**
     * @param frames   drawable ids; entries of -1 are skipped
     * @param duration milliseconds each frame stays
     * @param loop     start again after the last frame instead of finishing
     */
    public FrameAnimation(ImageView imageView, int[] frames, int duration, boolean loop) {
        this.imageView = imageView;
        this.frames = frames == null ? new int[0] : frames;
        this.duration = duration;
        this.loop = loop;
        imageView.post(this::start);
    }

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            if (index >= frames.length) {
                if (loop && frames.length > 0) {
                    index = 0;
                } else {
                    if (listener != null) {
                        listener.onFinish();
                    }
                    return;
                }
            }
            int frame = frames[index++];
            if (frame != -1) {
                imageView.setImageResource(frame);
            }
            imageView.postDelayed(this, duration);
        }
    };

    private void start() {
        if (cancelled) {
            return;
        }
        if (listener != null) {
            listener.onStart();
        }
        index = 0;
        step.run();
    }

    /** Stops at the current frame; onFinish is not called. */
    public void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        imageView.removeCallbacks(step);
        if (listener != null) {
            listener.onCancel();
        }
    }
}
