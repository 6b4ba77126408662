/*
 * Drawable for a round record button. It clips to a circle whose diameter is the shorter side of
 * the bounds, paints a horizontal strip shifted by offsetX, then erases a smaller centered circle
 * so that only a ring remains. The strip is painted either in a solid color or with a gradient.
 * setBounds() must run before drawing, since it sizes the clip circle, the strip and the shader.
 * setProgress() switches between solid and gradient paint and sets the pulse factor; the ring
 * thickness is currentRadius times radiusScale.
 */
package com.pelrotia.zhiqiu.ui.record;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.FloatRange;
import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.R;

public class GradientCircleDrawable extends Drawable {

    /**
     * The strip spans one diameter per gap between entries, so six entries give a strip five
     * diameters wide.
     */
    public static final int[] GRADIENT_COLORS = new int[] { 0xFFFFBF00, 0xFFE2305C, 0xFF00AEFF, 0xFF9E1DFF, 0xFFFFBF00, 0xFFE2305C };

    public Rect clipRect;
    public Path clipPath;
    public Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint maskPaint;
    public Shader gradient;
    /**
     * Strip width minus one diameter, computed in setBounds.
     */
    public int gradientLength;
    public int diameter;
    public int centerX, centerY;
    /**
     * Ring thickness in pixels before scaling; replaced by the styled attribute when one is given.
     */
    public int baseRadius = 20;
    public int currentRadius = 20;
    /**
     * 半径缩放系数
     */
    public float radiusScale = 1.0F;
    /**
     * 额外的一个缩放系数，随进度在 0.96~1.0 之间变化
     */
    public float pulseScale = 1.0F;
    /**
     * 当前渐变条相对于剪切域的偏移量
     */
    public float offsetX;

    public GradientCircleDrawable(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maskPaint.setColor(0);
        // A transparent color with SRC mode replaces pixels instead of blending, so a circle drawn
        // with this paint cuts a transparent hole in what was painted before.
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

        clipRect = new Rect();
        clipPath = new Path();

        if (context != null && attrs != null) {
            Resources.Theme theme = context.getTheme();
            TypedArray typedArray = theme.obtainStyledAttributes(
                    attrs, R.styleable.ShaderCircleDrawable, defStyleAttr, defStyleRes);
            // Attribute index 1 may point to a style resource; that style's radius is read first,
            // and the directly set attribute (index 0) then overrides it, each falling back to the
            // previous value when absent.
            int defStyleId = typedArray.getResourceId(1, -1);
            TypedArray styleArray = defStyleId != -1
                    ? theme.obtainStyledAttributes(defStyleId, R.styleable.ShaderCircleDrawable)
                    : null;
            if (styleArray != null) {
                baseRadius = styleArray.getDimensionPixelOffset(0, baseRadius);
                styleArray.recycle();
            }
            baseRadius = typedArray.getDimensionPixelOffset(0, baseRadius);
            typedArray.recycle();

            currentRadius = baseRadius;
        }
    }

    /**
     * Progress 0 gives pulseScale 0.96, progress 0.5 gives 0.98 and progress 1 gives 1.0.
     */
    public void setProgress(@FloatRange(from = 0, to = 1) float progress) {
        // 进度小于 0.6 时不使用渐变
        if (progress < 0.6F) {
            // Below 0.6 the shader is removed and the paint's plain color is drawn fully opaque.
            gradientPaint.setAlpha(0xFF);
            gradientPaint.setShader(null);
        } else {
            // Alpha follows progress, e.g. progress 0.8 gives 204.
            gradientPaint.setAlpha((int) (0xFF * progress));
            gradientPaint.setShader(gradient);
        }

        /*
        按钮尺寸脉动0.96~1.0
         */
        pulseScale = 0.96F + 0.04F * progress;

        currentRadius = baseRadius;
        invalidateSelf();
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        canvas.clipPath(clipPath);

        canvas.save();
        // Only the strip moves while the clip circle stays fixed, so changing offsetX slides
        // different colors under the circle.
        canvas.translate(offsetX, 0);
        canvas.drawRect(clipRect, gradientPaint);
        canvas.restore();

        // Hole radius is half the diameter minus the scaled ring width; e.g. diameter 100 and
        // currentRadius 20 give 30, and pulseScale 0.96 makes it 28.8.
        float baseRadius = (diameter >> 1) - currentRadius * radiusScale;
        canvas.drawCircle(
                centerX, centerY,
                baseRadius * pulseScale, maskPaint);

        canvas.restore();
    }


    @Override
    public void setAlpha(@IntRange(from = 0, to = 255) int alpha) {
        gradientPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        gradientPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // UNKNOWN because the ring has transparent parts whose extent depends on state.
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        Rect bounds = getBounds();
        centerX = bounds.centerX();
        centerY = bounds.centerY();
        diameter = Math.min(bounds.width(), bounds.height());
        // The strip starts at the left and top edges of the bounds and extends right; e.g. bounds
        // 0,0,120,100 give diameter 100, center (60,50) and a strip 500 pixels wide.
        clipRect.set(left, top, left + diameter * (GRADIENT_COLORS.length - 1), top + diameter);
        clipPath.reset();
        clipPath.addCircle(centerX, centerY, diameter >> 1, Path.Direction.CW);

        // The shader runs from x 0 to the strip width with evenly spaced colors; CLAMP extends the
        // edge colors beyond that range.
        gradient = new LinearGradient(
                0, 0, diameter * (GRADIENT_COLORS.length - 1), 0,
                GRADIENT_COLORS, null, Shader.TileMode.CLAMP);

        gradientLength = diameter * (GRADIENT_COLORS.length - 2);
    }

}
