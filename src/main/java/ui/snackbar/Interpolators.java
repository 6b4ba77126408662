/*
 * Holds the shared fast-out-slow-in interpolator used for snackbar animation.
 */
package ui.snackbar;

import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class Interpolators {
    public static final Interpolator fastOutSlowIn;

    static {
        // The linear and decelerate instances are created and discarded. Only fastOutSlowIn is
        // kept in a field.
        new LinearInterpolator();
        fastOutSlowIn = new FastOutSlowInInterpolator();
        new DecelerateInterpolator();
    }
}
