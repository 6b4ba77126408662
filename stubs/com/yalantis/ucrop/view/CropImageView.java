// Stand-in for uCrop (com.yalantis:ucrop, not served by Maven Central): TransformImageView that keeps the image over a
// crop rectangle and writes the cropped area to the output Uri.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import com.yalantis.ucrop.callback.CropBoundsChangeListener;

import java.io.OutputStream;

public class CropImageView extends TransformImageView {
    public static final float SOURCE_IMAGE_ASPECT_RATIO = 0f;
    public static final float DEFAULT_MAX_SCALE_MULTIPLIER = 10.0f;
    public static final long DEFAULT_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION = 500;

    protected final RectF mCropRect = new RectF();
    private float mTargetAspectRatio = SOURCE_IMAGE_ASPECT_RATIO;
    private float mMaxScaleMultiplier = DEFAULT_MAX_SCALE_MULTIPLIER;
    private long mImageToWrapCropBoundsAnimDuration = DEFAULT_IMAGE_TO_CROP_BOUNDS_ANIM_DURATION;
    private CropBoundsChangeListener mCropBoundsChangeListener;
    private float mMinScale = 1f;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCropBoundsChangeListener(@Nullable CropBoundsChangeListener cropBoundsChangeListener) {
        mCropBoundsChangeListener = cropBoundsChangeListener;
    }

    @Nullable
    public CropBoundsChangeListener getCropBoundsChangeListener() {
        return mCropBoundsChangeListener;
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        mMaxScaleMultiplier = maxScaleMultiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long imageToWrapCropBoundsAnimDuration) {
        if (imageToWrapCropBoundsAnimDuration > 0) {
            mImageToWrapCropBoundsAnimDuration = imageToWrapCropBoundsAnimDuration;
        }
    }

    public float getTargetAspectRatio() {
        return mTargetAspectRatio;
    }

    public float getMinScale() {
        return mMinScale;
    }

    public float getMaxScale() {
        return mMinScale * mMaxScaleMultiplier;
    }

    /** Crop rectangle in view coordinates; the image is moved so that it covers it. */
    public void setCropRect(RectF cropRect) {
        if (cropRect.height() > 0) {
            mTargetAspectRatio = cropRect.width() / cropRect.height();
        }
        mCropRect.set(cropRect.left - getPaddingLeft(), cropRect.top - getPaddingTop(),
                cropRect.right - getPaddingRight(), cropRect.bottom - getPaddingBottom());
        // Once the image is laid out, this stub re-centre-crops it into the new rectangle and
        // drops any zoom, move or rotation. uCrop instead recomputes its scale bounds and calls
        // setImageToWrapCropBounds, which keeps the current transform.
        if (mBitmapLaidOut) {
            fitImageToCropRect();
        }
    }

    /** 0 means the ratio of the loaded image. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        if (targetAspectRatio == SOURCE_IMAGE_ASPECT_RATIO && mBitmap != null) {
            mTargetAspectRatio = (float) mBitmap.getWidth() / mBitmap.getHeight();
        } else {
            mTargetAspectRatio = targetAspectRatio;
        }
        if (mCropBoundsChangeListener != null && mTargetAspectRatio > 0) {
            mCropBoundsChangeListener.onCropAspectRatioChanged(mTargetAspectRatio);
        }
    }

    @Override
    protected void onImageLaidOut() {
        if (mTargetAspectRatio == SOURCE_IMAGE_ASPECT_RATIO && mBitmap != null) {
            mTargetAspectRatio = (float) mBitmap.getWidth() / mBitmap.getHeight();
        }
        if (mCropRect.isEmpty()) {
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            int height = getHeight() - getPaddingTop() - getPaddingBottom();
            mCropRect.set(0, 0, width, height);
        }
        if (mCropBoundsChangeListener != null && mTargetAspectRatio > 0) {
            // the overlay answers with setCropRect
            mCropBoundsChangeListener.onCropAspectRatioChanged(mTargetAspectRatio);
        }
        fitImageToCropRect();
        super.onImageLaidOut();
    }

    /** Centre-crops the image into the crop rectangle. */
    private void fitImageToCropRect() {
        if (mBitmap == null || mCropRect.isEmpty()) {
            return;
        }
        float bw = mBitmap.getWidth();
        float bh = mBitmap.getHeight();
        mMinScale = Math.max(mCropRect.width() / bw, mCropRect.height() / bh);
        Matrix matrix = new Matrix();
        matrix.postScale(mMinScale, mMinScale);
        matrix.postTranslate(mCropRect.centerX() - bw * mMinScale / 2f, mCropRect.centerY() - bh * mMinScale / 2f);
        setImageMatrix(matrix);
    }

    /**
     * uCrop removes its pending wrap and zoom animations here; this stub runs no animations, so
     * there is nothing to stop.
     */
    public void cancelAllAnimations() {
        removeCallbacks(null);
    }

    public void setImageToWrapCropBounds() {
        setImageToWrapCropBounds(true);
    }

    /** Scales up and moves the image so the crop rectangle lies inside it. */
    public void setImageToWrapCropBounds(boolean animate) {
        // The animate flag is ignored, so the image always jumps into place at once. uCrop
        // animates the move over the duration set by setImageToWrapCropBoundsAnimDuration when the
        // flag is true.
        if (!mBitmapLaidOut || mBitmap == null || mCropRect.isEmpty()) {
            return;
        }
        RectF inImage = cropRectInImage();
        float bw = mBitmap.getWidth();
        float bh = mBitmap.getHeight();
        float over = Math.max(inImage.width() / bw, inImage.height() / bh);
        if (over > 1f) {
            postScale(over, mCropRect.centerX(), mCropRect.centerY());
            inImage = cropRectInImage();
        }
        float shiftX = 0;
        float shiftY = 0;
        if (inImage.left < 0) {
            shiftX = -inImage.left;
        } else if (inImage.right > bw) {
            shiftX = bw - inImage.right;
        }
        if (inImage.top < 0) {
            shiftY = -inImage.top;
        } else if (inImage.bottom > bh) {
            shiftY = bh - inImage.bottom;
        }
        if (shiftX != 0 || shiftY != 0) {
            float[] vector = {-shiftX, -shiftY};
            mCurrentImageMatrix.mapVectors(vector);
            postTranslate(vector[0], vector[1]);
        }
    }

    public boolean isImageWrapCropBounds() {
        if (mBitmap == null) {
            return true;
        }
        RectF inImage = cropRectInImage();
        return inImage.left >= 0 && inImage.top >= 0
                && inImage.right <= mBitmap.getWidth() && inImage.bottom <= mBitmap.getHeight();
    }

    /** Bounding box of the crop rectangle in bitmap pixels. */
    private RectF cropRectInImage() {
        Matrix inverse = new Matrix();
        mCurrentImageMatrix.invert(inverse);
        RectF rect = new RectF(mCropRect);
        inverse.mapRect(rect);
        return rect;
    }

    /** Rotates the image about the crop rectangle's centre. */
    public void postRotate(float deltaAngle) {
        postRotate(deltaAngle, mCropRect.centerX(), mCropRect.centerY());
    }

    public void zoomInImage(float scale, float centerX, float centerY) {
        if (scale <= getMaxScale()) {
            postScale(scale / getCurrentScale(), centerX, centerY);
        }
    }

    public void zoomOutImage(float deltaScale) {
        zoomOutImage(deltaScale, mCropRect.centerX(), mCropRect.centerY());
    }

    public void zoomOutImage(float scale, float centerX, float centerY) {
        if (scale >= getMinScale()) {
            postScale(scale / getCurrentScale(), centerX, centerY);
        }
    }

    @Override
    public void postScale(float deltaScale, float px, float py) {
        // Only zooming in past getMaxScale is refused here. uCrop's CropImageView also refuses a
        // step that would take the scale below getMinScale, which this stub lets through.
        if (deltaScale > 1 && getCurrentScale() * deltaScale > getMaxScale()) {
            return;
        }
        super.postScale(deltaScale, px, py);
    }

    /**
     * Draws the part of the image under the crop rectangle into a new bitmap (in bitmap pixels), writes it
     * to the output Uri and reports it on the main thread.
     */
    public void cropAndSaveImage(@NonNull Bitmap.CompressFormat compressFormat, int compressQuality,
                                 @Nullable BitmapCropCallback cropCallback) {
        cancelAllAnimations();
        setImageToWrapCropBounds(false);
        final Bitmap source = mBitmap;
        final Uri output = getImageOutputUri();
        final Handler main = new Handler(Looper.getMainLooper());
        if (source == null || output == null || mCropRect.isEmpty()) {
            if (cropCallback != null) {
                cropCallback.onCropFailure(new IllegalStateException("No image or output to crop"));
            }
            return;
        }
        final Matrix matrix = new Matrix(mCurrentImageMatrix);
        final RectF crop = new RectF(mCropRect);
        final RectF inImage = cropRectInImage();
        final float scale = getCurrentScale();
        final float sampleScale = mSampleScale;
        final Context context = getContext().getApplicationContext();
        new Thread(() -> {
            try {
                int width = Math.max(1, Math.round(crop.width() / scale));
                int height = Math.max(1, Math.round(crop.height() / scale));
                // The result has the resolution of the shown, downsampled bitmap and carries no
                // EXIF data. uCrop copies the source's EXIF into a JPEG result.
                Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(result);
                canvas.scale(1f / scale, 1f / scale);
                canvas.translate(-crop.left, -crop.top);
                canvas.concat(matrix);
                canvas.drawBitmap(source, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
                try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
                    if (out == null) {
                        throw new IllegalStateException("Cannot open " + output);
                    }
                    result.compress(compressFormat, compressQuality, out);
                }
                result.recycle();
                final int offsetX = Math.max(0, Math.round(inImage.left * sampleScale));
                final int offsetY = Math.max(0, Math.round(inImage.top * sampleScale));
                final int imageWidth = Math.round(width * sampleScale);
                final int imageHeight = Math.round(height * sampleScale);
                main.post(() -> {
                    if (cropCallback != null) {
                        cropCallback.onBitmapCropped(output, offsetX, offsetY, imageWidth, imageHeight);
                    }
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (cropCallback != null) {
                        cropCallback.onCropFailure(e);
                    }
                });
            }
        }).start();
    }
}
