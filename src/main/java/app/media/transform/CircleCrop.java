/*
 * A Glide transformation that crops a bitmap to a centred square and draws it as a circle with an
 * optional ring around it. The constructor sets up the ring paint once, and each transform call
 * reuses it. The square is cut from the source, drawn through a shader into a pooled bitmap, and
 * the ring is stroked on top last so it covers the circle's edge.
 */
package app.media.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class CircleCrop extends BitmapTransformation {
    public float strokeWidth;

    public CircleCrop(int strokeWidth, int strokeColor) {
        super();
        this.strokeWidth = strokeWidth;
        strokePaint = new Paint();
        strokePaint.setDither(true);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(this.strokeWidth);
    }

    public Paint strokePaint;

    @Override
    public Bitmap transform(@androidx.annotation.NonNull BitmapPool pool, @androidx.annotation.NonNull Bitmap toTransform, int outWidth, int outHeight) {
        if (toTransform == null) {
            return null;
        }
        // The square side is the shorter edge minus half the stroke width; for a 200x300 source
        // and stroke 4 that gives 198, so x = 1 and y = 51 centre the crop.
        int size = (int) (Math.min(toTransform.getWidth(), toTransform.getHeight()) - strokeWidth / 2.0F);
        int x = (toTransform.getWidth() - size) / 2;
        int y = (toTransform.getHeight() - size) / 2;

        Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);

        // The pool's bitmap is reused when one is available; otherwise a new one of the same size
        // and config is created.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP keeps the shader from tiling, so the circle samples only the squared pixels.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        if (strokePaint != null) {
            // A stroke is centred on its path, so shrinking the radius by half the width keeps the
            // ring's outer edge on the bitmap's edge.
            canvas.drawCircle(r, r, r - strokeWidth / 2.0F, strokePaint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@androidx.annotation.NonNull MessageDigest messageDigest) {

    }
}
