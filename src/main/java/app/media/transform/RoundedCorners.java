/*
 * A Glide transformation that centre-crops a bitmap to the requested size and redraws it with
 * rounded corners. The corner type selects which corners stay round: ALL rounds every corner, and
 * the single-corner and TOP/BOTTOM cases mix rounded and plain shapes. Every shape is filled with
 * the same paint and its bitmap shader, so the pieces sample the source at matching canvas
 * positions and join without seams.
 */
package app.media.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCorners extends BitmapTransformation {
    /**
     * ALL is the default when the single-argument constructor is used.
     */
    public CornerType corners = CornerType.ALL;
    public float radius;

    public enum CornerType {
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM
    }

    public RoundedCorners(float radius) {
        super();
        this.radius = radius;
    }

    public RoundedCorners(float radius, CornerType type) {
        this.radius = radius;
        this.corners = type;
    }

    @Override
    public Bitmap transform(@androidx.annotation.NonNull BitmapPool pool, @androidx.annotation.NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Centre-cropping first makes the source exactly outWidth by outHeight, so the rectangles
        // below cover the whole output.
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);

        int width = source.getWidth();
        int height = source.getHeight();

        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0, 0, width, height);
        // Round the whole rect or one corner, then square off the remaining corners with plain rects
        switch (corners) {
            case ALL:
                canvas.drawRoundRect(rectF, radius, radius, paint);
                break;
            // For width 100, height 80 and radius 10: a rounded 0,0 to 20,20 square forms the
            // corner, 0,10 to 10,80 fills the strip below it, and 10,0 to 100,80 fills the rest
            // with square corners.
            case TOP_LEFT:
                canvas.drawRoundRect(new RectF(0, 0, radius * 2, radius * 2), radius, radius, paint);
                canvas.drawRect(new RectF(0, radius, radius, height), paint);
                canvas.drawRect(new RectF(radius, 0, width, height), paint);
                break;
            // With the same numbers: the rounded square is 80,0 to 100,20, then 0,0 to 90,80 and
            // 90,10 to 100,80 fill everything else.
            case TOP_RIGHT:
                canvas.drawRoundRect(new RectF(width - radius * 2, 0, width, radius * 2), radius, radius, paint);
                canvas.drawRect(new RectF(0, 0, width - radius, height), paint);
                canvas.drawRect(new RectF(width - radius, radius, width, height), paint);
                break;
            // The rounded square spans 0,60 to 20,80; the left band runs from the top down to
            // height minus radius, and 10,0 to 100,80 covers the right part.
            case BOTTOM_LEFT:
                canvas.drawRoundRect(new RectF(0, height - radius * 2, radius * 2, height), radius, radius, paint);
                canvas.drawRect(new RectF(0, 0, radius * 2, height - radius), paint);
                canvas.drawRect(new RectF(radius, 0, width, height), paint);
                break;
            // The rounded square is 80,60 to 100,80; the left block and the strip above the corner
            // fill the rest.
            case BOTTOM_RIGHT:
                canvas.drawRoundRect(new RectF(width - radius * 2, height - radius * 2, width, height), radius, radius, paint);
                canvas.drawRect(new RectF(0, 0, width - radius, height), paint);
                canvas.drawRect(new RectF(width - radius, 0, width, height - radius), paint);
                break;

            // All four corners are rounded first; radius-sized squares painted over the two bottom
            // corners make them square again, so only the top corners stay round.
            case TOP:
                canvas.drawRoundRect(rectF, radius, radius, paint);
                canvas.drawRect(0, canvas.getHeight() - radius, radius, canvas.getHeight(), paint);
                canvas.drawRect(canvas.getWidth() - radius, canvas.getHeight() - radius, canvas.getWidth(), canvas.getHeight(), paint);
                break;
            // All four corners are rounded first; squares over the two top corners leave only the
            // bottom corners round.
            case BOTTOM:
                canvas.drawRoundRect(rectF, radius, radius, paint);
                canvas.drawRect(0, 0, radius, radius, paint);
                canvas.drawRect(canvas.getWidth() - radius, 0, canvas.getWidth(), radius, paint);
                break;
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(@androidx.annotation.NonNull MessageDigest messageDigest) {

    }
}
