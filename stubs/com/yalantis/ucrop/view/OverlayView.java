// Stand-in for uCrop (com.yalantis:ucrop, not served by Maven Central): dims the area outside the crop rectangle and
// draws the crop frame and grid.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.callback.OverlayViewChangeListener;

public class OverlayView extends View {
    public static final int FREESTYLE_CROP_MODE_DISABLE = 0;
    public static final int FREESTYLE_CROP_MODE_ENABLE = 1;
    public static final int FREESTYLE_CROP_MODE_ENABLE_WITH_PASS_THROUGH = 2;

    public final RectF mCropViewRect = new RectF();
    public int mThisWidth;
    public int mThisHeight;
    public int mCropGridRowCount = 2;
    public int mCropGridColumnCount = 2;
    public float mTargetAspectRatio;
    public boolean mShowCropFrame = true;
    public boolean mShowCropGrid = true;
    public boolean mCircleDimmedLayer;
    public int mDimmedColor = 0x8c000000;
    public final Path mCircularPath = new Path();
    public final Paint mDimmedStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mCropGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mCropFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint mCropFrameCornersPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int mFreestyleCropMode = FREESTYLE_CROP_MODE_DISABLE;
    private OverlayViewChangeListener mCallback;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        mDimmedStrokePaint.setStyle(Paint.Style.STROKE);
        mDimmedStrokePaint.setColor(mDimmedColor);
        mCropFramePaint.setStyle(Paint.Style.STROKE);
        mCropFramePaint.setColor(Color.WHITE);
        mCropFramePaint.setStrokeWidth(2);
        mCropFrameCornersPaint.setStyle(Paint.Style.STROKE);
        mCropFrameCornersPaint.setColor(Color.WHITE);
        mCropFrameCornersPaint.setStrokeWidth(6);
        mCropGridPaint.setColor(Color.WHITE);
        mCropGridPaint.setStrokeWidth(1);
    }

    public OverlayViewChangeListener getOverlayViewChangeListener() {
        return mCallback;
    }

    public void setOverlayViewChangeListener(OverlayViewChangeListener callback) {
        mCallback = callback;
    }

    @NonNull
    public RectF getCropViewRect() {
        return mCropViewRect;
    }

    public int getFreestyleCropMode() {
        return mFreestyleCropMode;
    }

    /**
     * The mode is only stored and redrawn. This stub has no touch handling, so the frame cannot be
     * dragged. uCrop's overlay lets the user move its corners and edges when the mode is not
     * FREESTYLE_CROP_MODE_DISABLE.
     */
    public void setFreestyleCropMode(int mFreestyleCropMode) {
        this.mFreestyleCropMode = mFreestyleCropMode;
        postInvalidate();
    }

    public void setFreestyleCropEnabled(boolean freestyleCropEnabled) {
        setFreestyleCropMode(freestyleCropEnabled ? FREESTYLE_CROP_MODE_ENABLE : FREESTYLE_CROP_MODE_DISABLE);
    }

    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
        mCircleDimmedLayer = circleDimmedLayer;
        postInvalidate();
    }

    public void setCropGridRowCount(int cropGridRowCount) {
        mCropGridRowCount = cropGridRowCount;
        postInvalidate();
    }

    public void setCropGridColumnCount(int cropGridColumnCount) {
        mCropGridColumnCount = cropGridColumnCount;
        postInvalidate();
    }

    public void setShowCropFrame(boolean showCropFrame) {
        mShowCropFrame = showCropFrame;
        postInvalidate();
    }

    public void setShowCropGrid(boolean showCropGrid) {
        mShowCropGrid = showCropGrid;
        postInvalidate();
    }

    public void setDimmedColor(int dimmedColor) {
        mDimmedColor = dimmedColor;
        postInvalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        mCropFramePaint.setStrokeWidth(width);
        postInvalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        mCropGridPaint.setStrokeWidth(width);
        postInvalidate();
    }

    public void setCropFrameColor(int color) {
        mCropFramePaint.setColor(color);
        postInvalidate();
    }

    public void setCropGridColor(int color) {
        mCropGridPaint.setColor(color);
        postInvalidate();
    }

    public void setCropGridCornerColor(int color) {
        mCropFrameCornersPaint.setColor(color);
        postInvalidate();
    }

    /** Width / height of the crop rectangle; the rectangle is recomputed at once if the view is laid out. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        if (mThisWidth > 0) {
            setupCropBounds();
            postInvalidate();
        }
    }

    /** Largest rectangle of the target ratio centred in the padded view. */
    public void setupCropBounds() {
        if (mTargetAspectRatio <= 0) {
            mCropViewRect.set(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + mThisWidth, getPaddingTop() + mThisHeight);
        } else {
            int height = (int) (mThisWidth / mTargetAspectRatio);
            if (height > mThisHeight) {
                int width = (int) (mThisHeight * mTargetAspectRatio);
                int halfDiff = (mThisWidth - width) / 2;
                mCropViewRect.set(getPaddingLeft() + halfDiff, getPaddingTop(),
                        getPaddingLeft() + width + halfDiff, getPaddingTop() + mThisHeight);
            } else {
                int halfDiff = (mThisHeight - height) / 2;
                mCropViewRect.set(getPaddingLeft(), getPaddingTop() + halfDiff,
                        getPaddingLeft() + mThisWidth, getPaddingTop() + height + halfDiff);
            }
        }
        mCircularPath.reset();
        mCircularPath.addCircle(mCropViewRect.centerX(), mCropViewRect.centerY(),
                Math.min(mCropViewRect.width(), mCropViewRect.height()) / 2.f, Path.Direction.CW);
        if (mCallback != null) {
            mCallback.onCropRectUpdated(mCropViewRect);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            mThisWidth = getWidth() - getPaddingRight() - getPaddingLeft();
            mThisHeight = getHeight() - getPaddingBottom() - getPaddingTop();
            setupCropBounds();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawDimmedLayer(canvas);
        drawCropGrid(canvas);
    }

    protected void drawDimmedLayer(@NonNull Canvas canvas) {
        canvas.save();
        if (mCircleDimmedLayer) {
            canvas.clipPath(mCircularPath, Region.Op.DIFFERENCE);
        } else {
            canvas.clipRect(mCropViewRect, Region.Op.DIFFERENCE);
        }
        canvas.drawColor(mDimmedColor);
        canvas.restore();
        if (mCircleDimmedLayer) {
            canvas.drawCircle(mCropViewRect.centerX(), mCropViewRect.centerY(),
                    Math.min(mCropViewRect.width(), mCropViewRect.height()) / 2.f, mDimmedStrokePaint);
        }
    }

    protected void drawCropGrid(@NonNull Canvas canvas) {
        if (mShowCropGrid) {
            for (int i = 1; i <= mCropGridRowCount; i++) {
                float y = mCropViewRect.top + mCropViewRect.height() * i / (mCropGridRowCount + 1);
                canvas.drawLine(mCropViewRect.left, y, mCropViewRect.right, y, mCropGridPaint);
            }
            for (int i = 1; i <= mCropGridColumnCount; i++) {
                float x = mCropViewRect.left + mCropViewRect.width() * i / (mCropGridColumnCount + 1);
                canvas.drawLine(x, mCropViewRect.top, x, mCropViewRect.bottom, mCropGridPaint);
            }
        }
        if (mShowCropFrame) {
            canvas.drawRect(mCropViewRect, mCropFramePaint);
            float corner = Math.min(mCropViewRect.width(), mCropViewRect.height()) / 10f;
            Rect r = new Rect();
            mCropViewRect.round(r);
            // Corner marks are drawn whenever the frame is shown; uCrop draws them only while
            // freestyle crop is enabled.
            canvas.drawLine(r.left, r.top, r.left + corner, r.top, mCropFrameCornersPaint);
            canvas.drawLine(r.left, r.top, r.left, r.top + corner, mCropFrameCornersPaint);
            canvas.drawLine(r.right, r.top, r.right - corner, r.top, mCropFrameCornersPaint);
            canvas.drawLine(r.right, r.top, r.right, r.top + corner, mCropFrameCornersPaint);
            canvas.drawLine(r.left, r.bottom, r.left + corner, r.bottom, mCropFrameCornersPaint);
            canvas.drawLine(r.left, r.bottom, r.left, r.bottom - corner, mCropFrameCornersPaint);
            canvas.drawLine(r.right, r.bottom, r.right - corner, r.bottom, mCropFrameCornersPaint);
            canvas.drawLine(r.right, r.bottom, r.right, r.bottom - corner, mCropFrameCornersPaint);
        }
    }
}
