package app.beauty;

import android.graphics.Bitmap;

/** Puts new lookup pictures into the lookup filter, on the GL thread before a draw. */
public class LookupApplyTask implements Runnable {
    public final BeautyParamsFilter filter;
    public final Bitmap bitmap1;
    public final Bitmap bitmap2;

    public LookupApplyTask(BeautyParamsFilter filter, Bitmap bitmap1, Bitmap bitmap2) {
        this.filter = filter;
        this.bitmap1 = bitmap1;
        this.bitmap2 = bitmap2;
    }

    @Override
    public void run() {
        filter.setBitmaps(bitmap1, bitmap2);
    }
}
