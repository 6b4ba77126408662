/*
 * Fills the whole view with a vertical linear gradient. setGradient creates the paint and shader
 * and requests a redraw; onDraw then paints a rectangle over the view's full size with them. Until
 * setGradient has run, paint is null and onDraw draws nothing beyond what View draws.
 */
package com.pelrotia.zhiqiu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * @Description 带自定义渐变色背景的布局
 */
public class GradientLayout extends View {
    public Paint paint;
    public LinearGradient gradient;

    public GradientLayout(@NonNull Context context) {
        super(context);
    }

    public GradientLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GradientLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A null paint means setGradient has not been called yet.
        if (paint == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();

        paint.setShader(gradient);
        canvas.drawRect(0, 0, width, height, paint);
    }

    /** 渐变 */
    public void setGradient(int[] gradientColor) {
        paint = new Paint();
        // The gradient spans from y 0 to the height measured at the time of this call, with CLAMP
        // repeating the edge colours past it; null positions spread the colours evenly, so three
        // colours sit at the top, middle and bottom.
        gradient = new LinearGradient(0, 0, 0, getMeasuredHeight(), gradientColor, null, Shader
                .TileMode.CLAMP);
        invalidate();
    }
}
