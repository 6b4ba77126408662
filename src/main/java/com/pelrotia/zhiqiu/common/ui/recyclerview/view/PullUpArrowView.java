/*
 * Draws the pull-up footer hint: one line of text centered across the view with an icon to its
 * left, switching both once the upward pull passes a threshold. setPullDistance sets state to
 * NORMAL or UP and redraws. onDraw picks the prompt and icon from state and draws nothing in
 * ROTATE. Each constructor sets the context field before initResources, which reads it.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.pelrotia.zhiqiu.common.R;

import app.ui.util.ViewUtils;

public class PullUpArrowView extends View {
    public Matrix matrix = new Matrix();
    public Context context;
    public PullUpState state;
    public PaintFlagsDrawFilter drawFilter;
    public Bitmap arrowBitmap;
    public Bitmap loadingBitmap;

    //定义箭头视图状态
    public enum PullUpState {
        NORMAL,//常规状态
        DOWN,
        UP,
        ROTATE
    }

    private int getResID() {
        return R.mipmap.ic_loading_arrow;
    }

    public PullUpArrowView(Context context) {
        super(context);
        this.context = context;
        initResources();
    }

    public PullUpArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initResources();
    }

    /**
     * Also run from onDraw after a bitmap was recycled, which puts state back to NORMAL.
     */
    public final void initResources() {
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        arrowBitmap = ((BitmapDrawable) context.getResources().getDrawable(getResID())).getBitmap();
        loadingBitmap = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.icon_dwon_arrow)).getBitmap();
        //设置默认状态为常规状态
        state = PullUpState.NORMAL;
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (arrowBitmap.isRecycled() || loadingBitmap.isRecycled()) {
            initResources();
        }
        if (arrowBitmap.isRecycled() && loadingBitmap.isRecycled()) {
            return;
        }
        //设置抗锯齿
        canvas.setDrawFilter(drawFilter);
        // ROTATE leaves the view blank; no method here sets it.
        if (state == PullUpState.ROTATE) {
            return;
        }
        String txt = "上拉查看相似推荐";
        // UP swaps the pull-up prompt for the release prompt and, below, draws loadingBitmap
        // instead of arrowBitmap.
        if (state == PullUpState.UP) {
            //先绘制文本，在文本前画箭头
            txt = "松手查看相似推荐";
        }
        // A new Paint is built on each draw; text size 40 is in raw pixels.
        Paint paint = new Paint();
        paint.setColor(ViewUtils.getColor(R.color.color_205));
        paint.setTextSize(40);
        paint.setStrokeWidth(3);

        paint.setTextAlign(Paint.Align.LEFT);
        Rect rect = new Rect();
        paint.getTextBounds(txt, 0, txt.length(), rect);

        // The left-aligned text is centered by subtracting half its measured bounds width, then
        // nudged right; the baseline sits just above the bottom edge.
        float txtX = getMeasuredWidth() / 2f - rect.width() / 2f + ViewUtils.dp(2.0F);
        float txtY = getMeasuredHeight() - ViewUtils.dp(5.0F);
        canvas.drawText(txt, txtX, txtY, paint);

        //箭头叠加进去
        //记录箭头的坐标
        float[] points = new float[2];
        matrix.reset();
        // With an identity matrix, points stays (0, 0), and the translation below alone places the
        // icon.
        matrix.mapPoints(points);

        // The icon ends a small gap before the text starts and is raised from the baseline by half
        // its height plus a margin.
        float x = txtX - arrowBitmap.getWidth() - ViewUtils.dp(5.0F);
        float y = txtY - arrowBitmap.getHeight() / 2f - ViewUtils.dp(4.0F);
        matrix.postTranslate(x, y);
        canvas.drawBitmap(state == PullUpState.UP ? loadingBitmap : arrowBitmap, matrix, null);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows ViewUtils.screenWidth() rather than the parent's spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //测量视图宽高
        setMeasuredDimension(ViewUtils.screenWidth(), ViewUtils.dp(35.0F));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Resets state without invalidating, so the change shows on the next draw.
        if (visibility == GONE || visibility == INVISIBLE) {
            state = PullUpState.NORMAL;
        }
    }

    public void setPullDistance(int offsetY) {
        // Offsets whose size is below the threshold mean NORMAL, in either direction.
        if (Math.abs(offsetY) < ViewUtils.dp(85.0F)) {
            //箭头向下
            state = PullUpState.NORMAL;
            invalidate();
        }

        // Only an upward pull (a negative offset) beyond the threshold means UP. A positive offset
        // past it, or one exactly at it, leaves state as it was.
        if (offsetY < 0 && Math.abs(offsetY) > ViewUtils.dp(85.0F)) {
            // pulled up past 85dp
            state = PullUpState.UP;
            invalidate();
        }

        if (offsetY > 0) {
            ViewUtils.dp(85.0F);
        }
    }

}
