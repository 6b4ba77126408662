package app.beauty;

import android.graphics.Bitmap;

/**
 * The beauty drawer's state: the current beauty filter, the lookup (colour) filter and the two
 * lookup pictures with their weights, and the frame size. Its tasks run on the GL thread.
 */
public class FilterDrawer {

    public int width;
    public int height;

    public BeautyFilters beautyFilter;

    /** The lookup filter, made on the first lookup task that has a picture. */
    public BeautyParamsFilter baseFilter;

    public Bitmap lookupBitmap1;
    public Bitmap lookupBitmap2;
    public float lookupWeight1;
    public float lookupWeight2;
    public float lookupWeight3;
}
