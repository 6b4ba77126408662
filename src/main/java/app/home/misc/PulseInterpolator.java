/*
 * Maps animation progress to a pulse that rises from 0 to 1 over the first third and falls back to
 * 0 by the end.
 */
package app.home.misc;

import android.animation.TimeInterpolator;

/**
 * Rises along a sine half-wave, then fades out along a squared sine wave.
 */
public class PulseInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        float x = input * 6.0f;
        // Input is scaled to x from 0 to 6. Below x = 2 the output rises: x = 0 gives 0, x = 1
        // gives 0.5, and it nears 1 as x approaches 2.
        if (x >= 0 && x < 0.33333337f * 6) {
            float width = 6 * 0.33333334f;
            return (float) (Math.sin((x - width / 2.0f) * (3.1416f / width)) * 0.5 + 0.5);
        } else if (x >= 0.33333337f * 6 && x < 6) {
            float width = 0.6666666f * 6;
            // From x = 2 to 6 the output falls: x = 2 gives 1, x = 4 gives 0.25, and it nears 0 at
            // x = 6.
            return (float) Math.pow(Math.sin((x - 2.6666667f * 6 / 2.0f) * (3.1416f / width)) * 0.5 + 0.5, 2.0);
        } else {
            // Inputs below 0, or at 1 and above, give 0.
            return 0.0f;
        }
    }
}
