/*
 * Draws a single stroked ring whose transparency and radius follow an external integer animator.
 * The animator must register this view as its update listener. Each tick sets the paint alpha and
 * redraws, and the draw step derives the radius from that alpha.
 */
package com.pelrotia.zhiqiu.business.valmeto.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.R;

import app.ui.util.ViewUtils;
import app.main.core.common.widget.view.helper.ViewHelper;

public class TomatoBreatheView extends View implements ValueAnimator.AnimatorUpdateListener {

    public Paint paint = new Paint();

    public float circleX;
    public float circleY;
    public int size;

    public void setCircleX(float circleX) {
        this.circleX = circleX;
    }

    public void setCircleY(float circleY) {
        this.circleY = circleY;
    }

    public TomatoBreatheView(Context context) {
        super(context);
        initPaint();
    }

    public TomatoBreatheView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public TomatoBreatheView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public TomatoBreatheView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaint();
    }

    public final void initPaint() {
        paint.setColor(ViewUtils.getColor(R.color.fillColor));
        paint.setAntiAlias(true);
        // A 4 dp stroke with STROKE style draws an outline, not a filled disc.
        paint.setStrokeWidth(ViewHelper.dpToPx(4.0F));
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is cast to Integer, so the animator must produce int values; Paint
        // alpha runs from 0 to 255.
        paint.setAlpha((Integer) animation.getAnimatedValue());
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Half of the width left beside content of `size` pixels, using integer division.
        int paddingLeft = (getMeasuredWidth() - size) / 2;
        // The radius shrinks by paddingLeft/70 for each unit of alpha. Example: width 300 and size
        // 160 give paddingLeft 70, so alpha 0 draws radius 100 + 80 = 180 and alpha 70 draws 110.
        canvas.drawCircle(circleX, circleY, paddingLeft * 100f / 70f + (size / 2f - paddingLeft / 70f * paint.getAlpha()), paint);
    }
}
