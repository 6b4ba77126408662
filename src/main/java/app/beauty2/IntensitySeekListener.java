/*
 * Forwards the filter panel's intensity seek bar to the callback, scaled from 0–100 to 0–1.
 * Changes are sent while the user drags, and the final value is sent again when the touch ends.
 */
package app.beauty2;

import com.pelrotia.zhiqiu.business.crop.widget.filter.FilterAndBeautyPanel;
import com.pelrotia.zhiqiu.business.crop.widget.seek.TickSeekBar;

/**
 * Passes the filter panel's intensity seek bar (0 to 100) to the panel's callback as 0 to 1.
 */
public class IntensitySeekListener implements TickSeekBar.OnSeekChangeListener {

    public final FilterAndBeautyPanel panel;
    public final FilterCallback callback;

    public IntensitySeekListener(FilterAndBeautyPanel panel, FilterCallback callback) {
        this.panel = panel;
        this.callback = callback;
    }

    @Override
    public void onSeeking(TickSeekBar seekBar, float progress, boolean fromUser) {
        // Only user drags are forwarded, so setting the progress from code does not call back; 75
        // gives 0.75.
        if (fromUser && callback != null) {
            callback.onIntensityChanged(progress / 100f);
        }
    }

    @Override
    public void onStartTrackingTouch(TickSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(TickSeekBar seekBar) {
        // Reads the bar's own final progress, so the callback gets the resting value even if the
        // last onSeeking carried a different one.
        if (callback != null) {
            callback.onIntensityChanged(seekBar.progress / 100f);
        }
    }
}
