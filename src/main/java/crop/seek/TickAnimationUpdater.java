/*
 * Animator listener that, on each frame, moves a TickSeekBar's progress from targetValue toward
 * tickPositions[index] by the animated offset. It saves the old progress, sets the new value,
 * notifies with false and redraws.
 */
package crop.seek;

import android.animation.ValueAnimator;

import com.pelrotia.zhiqiu.business.crop.widget.seek.TickSeekBar;

public class TickAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final TickSeekBar seekBar;
    public final float targetValue;
    public final int index;

    public TickAnimationUpdater(TickSeekBar seekBar, float targetValue, int index) {
        this.seekBar = seekBar;
        this.targetValue = targetValue;
        this.index = index;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value before this frame is kept in previousProgress.
        seekBar.previousProgress = seekBar.progress;
        // Move from the target value towards the tick, on whichever side the tick lies
        if (targetValue - seekBar.tickPositions[index] > 0) {
            // For example, target 50 and tick 40 with animated value 4 give progress 46.
            seekBar.progress = targetValue - (float) animation.getAnimatedValue();
        } else {
            seekBar.progress = targetValue + (float) animation.getAnimatedValue();
        }
        seekBar.setProgressValue(seekBar.progress);
        TickSeekBar.notifyProgressChanged(seekBar, false);
        seekBar.invalidate();
    }
}
