/*
 * A custom view that draws a pie chart, handing drawing and touch handling to a PieChartRender and
 * size changes to a PieManager, both built by init() with this view. It measures to 300dp per side
 * unless the parent sets the size. It passes each new size and its padding to the manager, and
 * lets the renderer take a touch before View's default handling. config is public and is not
 * assigned in this class, so getConfig() returns whatever was stored there from outside.
 */
package com.pelrotia.zhiqiu.common.ui.widget.piechart;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.pelrotia.zhiqiu.common.ui.widget.piechart.PieConfig;
import com.pelrotia.zhiqiu.common.ui.widget.piechart.PieView;
import com.pelrotia.zhiqiu.common.ui.widget.piechart.manager.PieManager;
import com.pelrotia.zhiqiu.common.ui.widget.piechart.render.PieChartRender;

public class AnimatedPieView extends View implements PieView {
    public AnimatedPieView(Context context) {
        this(context, null);
    }

    public AnimatedPieView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimatedPieView(Context context, @Nullable AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AnimatedPieView(Context context, @Nullable AttributeSet attrs, int defStyleAttrs, int defStyleRes) {
        super(context, attrs, defStyleAttrs, defStyleRes);
        init();
    }

    /**
     * Both constructor paths call this, so the manager and renderer exist before any measure, size
     * or draw callback.
     */
    public final void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        this.manager = new PieManager(this);
        this.pieRender = new PieChartRender(this);
    }

    public PieChartRender pieRender;

    public PieManager manager;

    public PieConfig config;

    @Override
    public View getPieView() {
        return this;
    }

    public PieChartRender getPieChartRender() {
        return pieRender;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The 0.5 rounds to the nearest pixel: at density 2.0, 300 × 2 + 0.5 gives 600 px, and at
        // 1.5 it gives 450 px.
        int desiredWidth = (int) (300f * getContext().getResources().getDisplayMetrics().density + 0.5f);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        // EXACTLY uses the spec size, AT_MOST caps 300dp at the spec size, and UNSPECIFIED gets
        // 300dp.
        int width = widthSpecMode == MeasureSpec.EXACTLY ? widthSpecSize
                : widthSpecMode == MeasureSpec.AT_MOST ? Math.min(desiredWidth, widthSpecSize) : desiredWidth;

        int desiredHeight = (int) (300f * getContext().getResources().getDisplayMetrics().density + 0.5f);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        //Measure Height
        int height = heightSpecMode == MeasureSpec.EXACTLY ? heightSpecSize
                : heightSpecMode == MeasureSpec.AT_MOST ? Math.min(desiredHeight, heightSpecSize) : desiredHeight;
        // For example, at density 2.0 with an AT_MOST width of 400, the width is min(600, 400),
        // which is 400.
        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        manager.notifySizeChanged(getWidth(), getHeight(),
                getPaddingLeft(),
                getPaddingTop(),
                getPaddingRight(),
                getPaddingBottom());
    }

    @Override
    public void onDraw(Canvas canvas) {
        pieRender.drawPieChart(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the renderer returns true, the || short-circuits and View's handler is not called;
        // otherwise the default handling decides the result.
        boolean blocked = pieRender.handleTouchEvent(event);
        return blocked || super.onTouchEvent(event);
    }

    @Override
    public PieManager getManager() {
        return manager;
    }

    @Override
    public PieConfig getConfig() {
        return config;
    }
}
