/*
 * Drawable that strokes an open arc inside its bounds, which are shrunk by half the stroke width.
 * The arc sweeps progress times 360 degrees and starts at startAngle. The constructor reads stroke
 * width and start angle from the theme, applying the referenced style first and the direct
 * attributes after it. setBounds() rebuilds the arc rectangle from the current stroke width.
 */
package com.pelrotia.zhiqiu.ui.record;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.R;

/**
 * <p>绘制进度弧线</p>
 **/
public class ProgressArcDrawable extends Drawable {

    /**
     * 绘制圆弧所用的区域
     */
    public RectF arcBounds;

    public Paint paint;

    /**
     * 设置圆弧的启动角度
     * 0 则绘制从最右边开始
     */
    public float startAngle = 0F;

    /**
     * Fraction of a full turn from 0 to 1; draw() reads it directly.
     */
    public float progress;

    public ProgressArcDrawable(Context context, @Nullable AttributeSet attrs, int defStyle, int defStyleRes) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        arcBounds = new RectF();

        if (context != null && attrs != null) {
            TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.ProgressDrawable, defStyle, defStyleRes);
            // Index 2 may name a style resource; it is applied first so that attributes given
            // directly override it.
            int defStyleId = typedArray.getResourceId(2, -1);
            TypedArray styleArray = defStyleId != -1
                    ? context.getTheme().obtainStyledAttributes(defStyleId, R.styleable.ProgressDrawable)
                    : null;
            applyAttributes(styleArray);
            applyAttributes(typedArray);
        }
    }

    public final void applyAttributes(TypedArray typedArray) {
        if (typedArray != null) {
            startAngle = typedArray.getFloat(1, startAngle);
            invalidateSelf();
            // The default is the paint's current width, so a missing attribute keeps the previous
            // value; the int cast truncates it to whole pixels.
            final float strokeWidth = (float) typedArray.getDimensionPixelOffset(0, (int) paint.getStrokeWidth());
            paint.setStrokeWidth(strokeWidth);
            // At construction arcBounds is still empty; setBounds rebuilds it from the bounds and
            // applies the inset there.
            float half = strokeWidth / 2F;
            // 确保 Stroke 部分不裁剪
            arcBounds.inset(half, half);
            // Recycles the array passed in, so callers must not use it afterwards.
            typedArray.recycle();
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Angles run clockwise from the right; e.g. startAngle -90 and progress 0.25 draw a
        // quarter circle from the top to the right. useCenter false draws only the arc, not a
        // wedge.
        canvas.drawArc(arcBounds, startAngle, progress * 360F, false, paint);
    }

    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        arcBounds.set(getBounds());
        float half = paint.getStrokeWidth() / 2F;
        // 确保 Stroke 部分不裁剪
        arcBounds.inset(half, half);
    }
}
