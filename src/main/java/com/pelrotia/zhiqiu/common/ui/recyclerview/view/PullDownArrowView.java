/*
 * Draws the pull-down refresh indicator: an arrow that flips as the pull crosses a distance
 * threshold, or a spinning loading image. setPullDistance moves state between NORMAL, UP and DOWN
 * and animates the whole view's rotation on each flip. onDraw reads state and draws either the
 * centered arrow or, in ROTATE, the loading image that redraws itself every frame. No method here
 * sets ROTATE; it has to be assigned to the public state field, and hiding the window returns it
 * to NORMAL.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.pelrotia.zhiqiu.common.R;

import app.ui.util.ViewUtils;

public class PullDownArrowView extends View {
    public Matrix matrix = new Matrix();
    public PullDownState state;
    public PaintFlagsDrawFilter drawFilter;
    public Bitmap arrowBitmap;
    public Bitmap loadingBitmap;
    /**
     * Arrow offset, starting at (0, 0). onDraw maps it through an identity matrix, so the arrow is
     * drawn at the top.
     */
    public float[] points;
    public int rotationAngle;//旋转的角度

    //定义箭头视图状态
    public enum PullDownState {
        NORMAL,//常规状态
        DOWN,
        UP,
        ROTATE
        //正在读取--s3-加载中圆形进度条
    }

    private int getResID() {
        return R.mipmap.icon_dwon_arrow;
    }

    public PullDownArrowView(Context context) {
        this(context, null);
    }

    public PullDownArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources(context);
    }

    /**
     * Runs from the constructor and again from onDraw after a bitmap was recycled; each run also
     * resets state to NORMAL and the arrow offset.
     */
    public final void initResources(Context context) {
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        arrowBitmap = ((BitmapDrawable) context.getResources().getDrawable(getResID())).getBitmap();
        loadingBitmap = ((BitmapDrawable) context.getResources().getDrawable(R.mipmap.icon_loading)).getBitmap();
        //设置默认状态为常规状态
        state = PullDownState.NORMAL;
        //记录箭头的坐标
        points = new float[2];
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reloads when either bitmap was recycled; drawing is skipped only if both still are.
        if (arrowBitmap.isRecycled() || loadingBitmap.isRecycled()) {
            initResources(getContext());
        }
        if (arrowBitmap.isRecycled() && loadingBitmap.isRecycled()) {
            return;
        }
        //设置抗锯齿
        canvas.setDrawFilter(drawFilter);
        //先判断当前状态，再绘制箭头，有两种状态,NORMAL,刷新，
        if (state == PullDownState.ROTATE) {
            // Both pivot coordinates use the width, so the image turns about a point half the
            // width in from the top left. The preScale fits the loading bitmap's width to the view
            // before rotating.
            matrix.setRotate(rotationAngle, getMeasuredWidth() / 2.0F, getMeasuredWidth() / 2.0F);
            float scale = getMeasuredWidth() / (float) loadingBitmap.getWidth();
            matrix.preScale(scale, scale);
            canvas.setDrawFilter(drawFilter);
            canvas.drawBitmap(loadingBitmap, matrix, null);
            // The angle steps by 6 and wraps after 360: 354 becomes 360, then 366 would exceed it
            // and resets to 0, so one turn spans 61 frames. invalidate keeps the spin going.
            rotationAngle = rotationAngle + 6 > 360 ? 0 : rotationAngle + 6;
            invalidate();
        } else {
            matrix.reset();
            matrix.mapPoints(points);
            // Centers the arrow horizontally; its top stays at points[1].
            matrix.postTranslate(getMeasuredWidth() / 2.0F - arrowBitmap.getWidth() / 2.0F, points[1]);
            canvas.drawBitmap(arrowBitmap, matrix, null);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super still runs, but the fixed size set right after replaces whatever it measured.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //测量视图宽高
        setMeasuredDimension(ViewUtils.dp(20.0F), ViewUtils.dp(35.0F));
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == GONE || visibility == INVISIBLE) {
            state = PullDownState.NORMAL;
        }
    }

    public void setPullDistance(int offsetY) {
        // A zero offset resets the state without animating.
        if (offsetY == 0) {
            state = PullDownState.NORMAL;
        }

        // pulled past 65dp: flip the arrow up
        if (offsetY > ViewUtils.dp(65.0F)) {
            // Flips only from NORMAL or DOWN, so repeated calls past the threshold start a single
            // animation; the view rotates from 0 to -180 over 100 ms.
            if (state == PullDownState.NORMAL || state == PullDownState.DOWN) {
                state = PullDownState.UP;
                //让箭头绕着轴心旋转
                setPivotX(getMeasuredWidth() / 2f);
                setPivotY(arrowBitmap.getHeight() / 2f);
                ValueAnimator animator = ValueAnimator.ofInt(0, -180);
                animator.setDuration(100);
                animator.addUpdateListener(animation -> setRotation((Integer) animation.getAnimatedValue()));
                animator.start();
            }
        }
        //否则，稍微向上生效，箭头从旋转状态恢复原来的状态
        if (offsetY > 0 && offsetY < ViewUtils.dp(65.0F)) {
            // Only an UP arrow turns back, animating from -180 to 0. An offset exactly equal to
            // the threshold changes nothing in either branch.
            if (state == PullDownState.UP) {
                state = PullDownState.DOWN;
                //设置绕着自己旋转
                setPivotY(getMeasuredHeight() / 2f);
                //旋转坐标轴
                setPivotY(arrowBitmap.getHeight() / 2f);
                ValueAnimator animator = ValueAnimator.ofInt(-180, 0);
                animator.setDuration(100);
                animator.addUpdateListener(animation -> setRotation((Integer) animation.getAnimatedValue()));
                animator.start();
            }
        }
    }

}
