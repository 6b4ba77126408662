/*
 * Holds the state a lookup colour filter draws with: two lookup pictures and three blend weights.
 * The values are only stored here; LookupApplyTask calls setBitmaps on the GL thread to swap the
 * pictures before a draw.
 */
package app.beauty;

import android.graphics.Bitmap;

import app.gpu.filter.BaseFilter;

/** Lookup (colour) filter mixing two lookup pictures with three weights. */
public class BeautyParamsFilter extends BaseFilter {

    public float weight1;
    public float weight2;
    public float weight3;
    public Bitmap bitmap1;
    public Bitmap bitmap2;

    /**
     * The arguments interleave weights and pictures (weight, picture, weight, picture, weight), so
     * passing them in a different order mixes the pictures up.
     */
    public BeautyParamsFilter(float weight1, Bitmap bitmap1, float weight2, Bitmap bitmap2, float weight3) {
        this.weight1 = weight1;
        this.bitmap1 = bitmap1;
        this.weight2 = weight2;
        this.bitmap2 = bitmap2;
        this.weight3 = weight3;
    }

    public void setWeights(float weight1, float weight2, float weight3) {
        this.weight1 = weight1;
        this.weight2 = weight2;
        this.weight3 = weight3;
    }

    public void setBitmaps(Bitmap bitmap1, Bitmap bitmap2) {
        this.bitmap1 = bitmap1;
        this.bitmap2 = bitmap2;
    }
}
