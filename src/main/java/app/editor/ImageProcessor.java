/*
 * Contract for still-image beauty editing. The implementation applies a bitmap, adjusts warp
 * levels (big eye, thin face), skin levels (smoothing, whitening), filter choice and intensity,
 * and reports rendered pages through a callback. isReady tells callers whether a bitmap has been
 * applied.
 */
package app.editor;

import android.graphics.Bitmap;

import androidx.annotation.FloatRange;

public interface ImageProcessor {
    void applyBitmap(Bitmap bitmap, Bitmap bitmap2, int maxWidth, int maxHeight);

    void setBigEye(float level);

    void setCallback(Callback callback);

    /**
     * Takes the same (index, isGoingUp, alpha) arguments that the filter chain's switchFilter
     * receives in the implementation.
     */
    void setFilterValue(int index, boolean isGoingUp, float alpha);

    void setIntensity(@FloatRange(from = 0.0d, to = 1.0d) float intensity);

    void setSmoothLevel(float level);

    void setThinFace(float level);

    void setWhitenLevel(float level);

    boolean isReady();

    interface Callback {
        /** The page at index has been rendered; the implementation hands its path to callback. */
        void onPageResult(app.core.BiCallback<Integer, String> callback, int index);
    }
}
