/*
 * A small spinner that draws one loading bitmap, scaled to the view height and rotated about the
 * point half that height in from the top left. While isRotating is true, each draw adds 6 degrees
 * and posts another redraw, so setting it to false freezes the image at its current angle.
 */
package com.pelrotia.zhiqiu.common.ui.recyclerview.view;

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

public class RotationLoadingView extends View {
    public Matrix matrix = new Matrix();
    public Context context;
    public PaintFlagsDrawFilter drawFilter;
    public int rotationAngle;//旋转的角度

    //添加一个控制，是否旋转的变量
    public boolean isRotating;

    public Bitmap bitmap;

    private int getResID() {
        return R.mipmap.icon_loading;
    }

    public RotationLoadingView(Context context) {
        super(context);
        this.context = context;
        initResources();
    }

    public RotationLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initResources();
    }

    public final void initResources() {
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        bitmap = ((BitmapDrawable) context.getResources().getDrawable(getResID())).getBitmap();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A recycled bitmap is reloaded only while rotating; otherwise nothing is drawn.
        if (bitmap.isRecycled() && isRotating) {
            initResources();
        }
        if (bitmap.isRecycled()) {
            return;
        }
        matrix.setRotate(rotationAngle, getMeasuredHeight() / 2.0F, getMeasuredHeight() / 2.0F);
        float scale = getMeasuredHeight() / (float) bitmap.getWidth();
        matrix.preScale(scale, scale);
        canvas.setDrawFilter(drawFilter);
        canvas.drawBitmap(bitmap, matrix, null);
        if (isRotating) {
            // The angle wraps after 360: 360 is kept, and the next step goes to 0. postInvalidate
            // queues the next frame.
            rotationAngle = rotationAngle + 6 > 360 ? 0 : rotationAngle + 6;
            postInvalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fixed square size, ignoring the parent's specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //测量视图宽高
        setMeasuredDimension(ViewUtils.dp(22.0F), ViewUtils.dp(22.0F));
    }
}
